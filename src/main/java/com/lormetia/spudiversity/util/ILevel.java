/*
 * Interface for a time-of-day update and a time-acceleration flag query.
 */
package com.lormetia.spudiversity.util;

public interface ILevel {
    void updateTimeOfDay(long baseTime);

    Boolean timeAccelerating();
}
