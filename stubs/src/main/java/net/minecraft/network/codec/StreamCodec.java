// Stand-in for the game's StreamCodec.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    void encode(B buffer, V value);

    V decode(B buffer);

    static <B, V> StreamCodec<B, V> unit(V value) {
        return new StreamCodec<>() {
            // The game's unit throws when given a different value.
            public void encode(B buffer, V ignored) {
            }

            public V decode(B buffer) {
                return value;
            }
        };
    }
}
