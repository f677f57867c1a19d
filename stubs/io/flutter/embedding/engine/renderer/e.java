/* Stand-in for the Flutter engine renderer's listener type (obfuscated name e). */
package io.flutter.embedding.engine.renderer;

public interface e {
}
