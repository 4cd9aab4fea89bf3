/*
 * Dagger map key: putting it on a ViewModel binding adds that binding, keyed by class, to
 * ViewModelFactory's map.
 */
package maps.mcpe.fnaf.minecraft.presentation

import android.arch.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ViewModelKey(
        val value: KClass<out ViewModel>
)
