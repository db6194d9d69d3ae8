package com.lormetia.spudiversity.util;

public class Returnner {
    /**
     * A static flag shared across the whole JVM that starts false. setDois accepts null, so
     * getDois can return null.
     */
    private static Boolean dois = false;


    /**
     * Getter method for the property <tt>dois</tt>
     *
     * @return Boolean
     */
    public static Boolean getDois() {
        return dois;
    }

    /**
     * Setter method for property <tt>dois</tt>
     *
     * @param dois value to be assigned to dois
     */
    public static void setDois(Boolean dois) {
        Returnner.dois = dois;
    }
}
