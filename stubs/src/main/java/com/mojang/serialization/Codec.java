// Stand-in for DataFixerUpper: a codec, here only the unit codec that always decodes to one value.
package com.mojang.serialization;

import java.util.function.Supplier;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement input);

    static <A> Codec<A> unit(Supplier<A> value) {
        return input -> value.get();
    }
}
