// Stand-in for Minecraft: a sound is its name here; which sound f_12019_ is isn't known.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12019_ = "f_12019_";
}
