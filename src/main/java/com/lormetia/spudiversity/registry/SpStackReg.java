/*
 * Creates stack managers in the library's RegisteredStackManager registry under the spudiversity
 * namespace, and BloodKingCD is registered with value 10 when the class first loads.
 */
package com.lormetia.spudiversity.registry;

import com.lormetia.legendreliclib.lib.util.impl.IStackManager;
import com.lormetia.legendreliclib.lib.util.impl.RegisteredStackManager;

public class SpStackReg {
    public static IStackManager BloodKingCD = register("blood_king_cd", 10);

    // 使用字符串值作为注册名
    public static IStackManager register(String id, int value) {
        return RegisteredStackManager.Registry.register("spudiversity:" + id, value);
    }
}
