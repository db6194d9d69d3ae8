// Stand-in for DataFixerUpper: a functor over F.
package com.mojang.datafixers.kinds;

import java.util.function.Function;

public interface Functor<F extends K1, Mu extends Functor.Mu> extends Kind1<F, Mu> {
    <T, R> App<F, R> map(Function<? super T, ? extends R> func, App<F, T> ts);

    interface Mu extends Kind1.Mu {
    }
}
