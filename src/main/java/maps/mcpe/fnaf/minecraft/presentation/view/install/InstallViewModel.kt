/*
 * Runs the ZipLoader result stream on the io scheduler and reports it through loading: LOADING on
 * subscribe, SUCCESS for each emitted value, and ERROR with the throwable's message. On completion
 * it navigates to "finish". postValue is used because these callbacks run off the main thread.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.install

import android.arch.lifecycle.MutableLiveData

import javax.inject.Inject

import io.reactivex.schedulers.Schedulers
import maps.mcpe.fnaf.minecraft.domain.ZipLoader
import maps.mcpe.fnaf.minecraft.presentation.Data
import maps.mcpe.fnaf.minecraft.presentation.DataState
import maps.mcpe.fnaf.minecraft.presentation.view.ViewModelImpl
import ru.terrakok.cicerone.Router

class InstallViewModel @Inject constructor(val router: Router,
                                           val loader: ZipLoader) : ViewModelImpl() {
    val loading = MutableLiveData<Data<Boolean>>()

    fun back() = router.exit()

    fun install() {
        loader.initLoading(false)
        // LOADING and ERROR carry over the previous data, so observers keep the last result.
        compositeDisposable.add(loader.getResult()
            .doOnSubscribe { loading.postValue(Data(DataState.LOADING, loading.value?.data, null)) }
            .doOnComplete { router.navigateTo("finish") }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({loading.postValue(Data(DataState.SUCCESS, it, null)) },
                { loading.postValue(Data(DataState.ERROR,
                    loading.value?.data, it.message)) }))
    }
}
