// Stand-in for Minecraft 1.21.1: the game's random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        // Wraps java.util.Random, which allows use from several threads; the game's legacy source
        // throws on concurrent access.
        Random random = new Random(seed);
        return new RandomSource() {
            public RandomSource fork() {
                return create(random.nextLong());
            }

            public void setSeed(long seed) {
                random.setSeed(seed);
            }

            public int nextInt() {
                return random.nextInt();
            }

            public int nextInt(int bound) {
                return random.nextInt(bound);
            }

            public long nextLong() {
                return random.nextLong();
            }

            public boolean nextBoolean() {
                return random.nextBoolean();
            }

            public float nextFloat() {
                return random.nextFloat();
            }

            public double nextDouble() {
                return random.nextDouble();
            }

            public double nextGaussian() {
                return random.nextGaussian();
            }
        };
    }

    RandomSource fork();

    void setSeed(long seed);

    int nextInt();

    int nextInt(int bound);

    default int nextInt(int min, int max) {
        if (min >= max) throw new IllegalArgumentException("bound - origin is non positive");
        return min + nextInt(max - min);
    }

    long nextLong();

    boolean nextBoolean();

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    default double triangle(double center, double maxDeviation) {
        return center + maxDeviation * (nextDouble() - nextDouble());
    }
}
