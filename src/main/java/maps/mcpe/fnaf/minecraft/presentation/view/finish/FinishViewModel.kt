/*
 * Loads developer data and publishes it as LiveData wrapped in Data with a state. Loading starts
 * as soon as the view model is constructed, and get can be called again to reload.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.finish

import android.arch.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import maps.mcpe.fnaf.minecraft.data.entity.DevData
import maps.mcpe.fnaf.minecraft.domain.DevUseCase
import maps.mcpe.fnaf.minecraft.presentation.Data
import maps.mcpe.fnaf.minecraft.presentation.DataState
import maps.mcpe.fnaf.minecraft.presentation.view.ViewModelImpl
import ru.terrakok.cicerone.Router

class FinishViewModel @Inject constructor(
    val router: Router,
    val devUseCase: DevUseCase
) : ViewModelImpl() {

    val devData = MutableLiveData<Data<DevData>>()

    init {
        get()
    }

    fun get() {
        // The subscription is added to compositeDisposable from ViewModelImpl. postValue is used
        // because every callback runs on an io thread. LOADING and ERROR keep the previous data.
        // For example, a reload that fails after an earlier success posts Data(ERROR, oldData,
        // message).
        compositeDisposable.add(devUseCase.getDevData()
                .doOnSubscribe { devData.postValue(Data(DataState.LOADING, devData.value?.data)) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ devData.postValue(Data(DataState.SUCCESS, it)) },
                        { devData.postValue(Data(DataState.ERROR, devData.value?.data, it.message)) }))
    }
}
