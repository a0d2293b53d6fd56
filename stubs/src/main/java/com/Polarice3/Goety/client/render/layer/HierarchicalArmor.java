// Stand-in for Goety's HierarchicalArmor: marks a part-tree model that can wear armor pieces (nothing of it is called here).
package com.Polarice3.Goety.client.render.layer;

public interface HierarchicalArmor {
}
