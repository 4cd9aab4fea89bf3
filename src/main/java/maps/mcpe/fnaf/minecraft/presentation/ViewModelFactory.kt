/*
 * Builds ViewModels on request by looking up the requested class in a Dagger-supplied map of
 * providers and calling that provider.
 */
package maps.mcpe.fnaf.minecraft.presentation

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(private val viewModels:Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory{
    /**
     * Each call asks the provider again, so the binding's scope decides whether the instance is
     * new or shared.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = viewModels[modelClass]?.get() as T
}
