package com.lormetia.spudiversity.util;

public class Returnner {
    /**
     * A static flag shared across the whole JVM that starts false. setTimeAccelerating accepts
     * null, so getTimeAccelerating can return null.
     */
    private static Boolean timeAccelerating = false;


    /**
     * Getter method for the property <tt>timeAccelerating</tt>
     *
     * @return Boolean
     */
    public static Boolean getTimeAccelerating() {
        return timeAccelerating;
    }

    /**
     * Setter method for property <tt>timeAccelerating</tt>
     *
     * @param timeAccelerating value to be assigned to timeAccelerating
     */
    public static void setTimeAccelerating(Boolean timeAccelerating) {
        Returnner.timeAccelerating = timeAccelerating;
    }
}
