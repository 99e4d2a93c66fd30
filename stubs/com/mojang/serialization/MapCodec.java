// Stand-in for DataFixerUpper's MapCodec: a marker, since nothing here serializes.
package com.mojang.serialization;

public class MapCodec<A> {
}
