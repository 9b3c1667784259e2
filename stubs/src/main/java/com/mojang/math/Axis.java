// Stand-in for Mojang's math: Axis, rotations about the positive X, Y and Z axes.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252529_ = angle -> new Quaternionf().rotationX(angle); // XP
    Axis f_252436_ = angle -> new Quaternionf().rotationY(angle); // YP
    Axis f_252403_ = angle -> new Quaternionf().rotationZ(angle); // ZP

    Quaternionf rotation(float radians);

    default Quaternionf m_252977_(float degrees) { // rotationDegrees
        return rotation(degrees * ((float) Math.PI / 180F));
    }
}
