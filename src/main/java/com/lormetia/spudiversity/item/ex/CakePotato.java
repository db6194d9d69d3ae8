/*
 * Food item with nutrition 20 and saturation modifier 1.0; eating follows the default item
 * behaviour with no added effects.
 */
package com.lormetia.spudiversity.item.ex;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class CakePotato extends Item {

    public CakePotato(Properties properties) {
        super(properties
            .food(new FoodProperties.Builder()
                .nutrition(20)
                .saturationModifier(1.0f)
                .build())
        );
    }


}
