// Stand-in for Blaze3D's VertexConsumer (stubs/, not the real game): a buffer handle tied to one render type.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
