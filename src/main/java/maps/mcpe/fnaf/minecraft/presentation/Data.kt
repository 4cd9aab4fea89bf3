/*
 * Pairs a loading state with an optional value or message.
 */
package maps.mcpe.fnaf.minecraft.presentation

data class Data<T>(  val dataState: DataState, val data: T? = null, val message: String? = null)
