/*
 * Creates named stack managers through RegisteredStackManager.Registry, prefixing each key with
 * the mod namespace; BloodKingCD becomes spudiversity:blood_king_cd with a maximum of 10 and is
 * created when the class loads.
 */
package com.lormetia.spudiversity.regsitry;

import com.lormetia.legendreliclib.lib.util.impl.IStackManager;
import com.lormetia.legendreliclib.lib.util.impl.RegisteredStackManager;

public class SpStackReg {
    public static IStackManager BloodKingCD = register("blood_king_cd", 10);

    public static IStackManager register(String key,int MaxStack){
        return RegisteredStackManager.Registry.register("spudiversity:" + key,MaxStack);
    }
}
