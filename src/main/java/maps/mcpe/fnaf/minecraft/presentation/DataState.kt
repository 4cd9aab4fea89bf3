/*
 * Stages of a load that a Data value reports.
 */
package maps.mcpe.fnaf.minecraft.presentation

enum class DataState {
    LOADING, SUCCESS, ERROR
}
