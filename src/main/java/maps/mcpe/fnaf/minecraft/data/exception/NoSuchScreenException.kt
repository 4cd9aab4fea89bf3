/*
 * Thrown for an unrecognised screen tag; its message is fixed.
 */
package maps.mcpe.fnaf.minecraft.data.exception

class NoSuchScreenException : Exception() {
    override val message: String?
        get() = "There is only 1 and 5 screens able"
}
