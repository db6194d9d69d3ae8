// Stand-in for Curios API: the stacks of one slot type.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {

    IDynamicStackHandler getStacks();

    int getSlots();

    String getIdentifier();
}
