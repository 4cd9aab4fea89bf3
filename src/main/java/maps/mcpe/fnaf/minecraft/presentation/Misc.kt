/*
 * Kotlin extensions that shorten Android plumbing: reaching the App object and its Dagger injector
 * from activities and fragments, showing a long toast, getting ViewModels through a factory and
 * observing LiveData with a lambda. The casts assume the application class is App and a fragment's
 * host is MainActivity; any other type throws ClassCastException.
 */
package maps.mcpe.fnaf.minecraft.presentation

import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import maps.mcpe.fnaf.minecraft.di.AppComponent

val Activity.app: App
    get() = this.application as App
val AppCompatActivity.appInjector: AppComponent
    get() = this.app.injector
/**
 * Null while the fragment has no host activity. By contrast, main below casts directly and throws
 * in that case.
 */
val Fragment.appInjector: AppComponent?
    get() = this.activity?.app?.injector
val Fragment.main: MainActivity
    get() = this.activity as MainActivity
fun AppCompatActivity.message(message:String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
private inline fun <reified T : ViewModel> FragmentActivity.getViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(this, viewModelFactory).get(T::class.java)

/**
 * Fetches the ViewModel and runs body with it as receiver, then returns it, so setup and
 * assignment fit in one expression.
 */
private inline fun <reified T : ViewModel> FragmentActivity.withViewModel(viewModelFactory: ViewModelProvider.Factory, body: T.() -> Unit): T {
    val vm = getViewModel<T>(viewModelFactory)
    vm.body()
    return vm
}
/**
 * Scoped to the fragment, so each fragment gets its own instance. The activity version above
 * returns one instance shared by that activity's fragments.
 */
private inline fun <reified T : ViewModel> Fragment.getViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(this, viewModelFactory).get(T::class.java)

private inline fun <reified T : ViewModel> Fragment.withViewModel(viewModelFactory: ViewModelProvider.Factory, body: T.() -> Unit): T {
    val vm = getViewModel<T>(viewModelFactory)
    vm.body()
    return vm
}
/**
 * Wraps the lambda in an Observer tied to this owner's lifecycle. The lambda receives T? because
 * LiveData values can be null.
 */
fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) = liveData.observe(this, Observer(body))
