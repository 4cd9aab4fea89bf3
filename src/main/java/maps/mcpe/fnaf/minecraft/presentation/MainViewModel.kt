/*
 * Holds the main screen's state. On construction it starts loading ad info and makes "start" the
 * root screen; callers later ask for promo banners by screen name. Both loads run on the io
 * scheduler and report through LiveData with postValue. Each result is wrapped in Data with a
 * LOADING, SUCCESS or ERROR state, and the last data is kept on loading and on error. Ad
 * subscriptions go into compositeDisposable and banner subscriptions into promoDisposable, which
 * onCleared disposes.
 */
package maps.mcpe.fnaf.minecraft.presentation

import android.arch.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import maps.mcpe.fnaf.minecraft.data.entity.AdInfo
import maps.mcpe.fnaf.minecraft.data.entity.PromoBanner
import maps.mcpe.fnaf.minecraft.domain.AdUseCase
import maps.mcpe.fnaf.minecraft.domain.BannersUseCase
import maps.mcpe.fnaf.minecraft.presentation.view.ViewModelImpl
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import javax.inject.Inject

class MainViewModel @Inject constructor(val router: Router, val navigatorHolder: NavigatorHolder,
                                        val adUseCase: AdUseCase,
                                        val bannersUseCase: BannersUseCase) : ViewModelImpl() {
    var firstBanner = false
    val adInfo = MutableLiveData<Data<AdInfo>>()
    val promoBannerInfo = MutableLiveData<Data<PromoBanner>>()
    /**
     * Kept apart from compositeDisposable so banner requests can be released on their own in
     * onCleared.
     */
    val promoDisposable = CompositeDisposable()

    /**
     * Runs once per instance: the ad request is subscribed before the router's root screen is
     * replaced with "start".
     */
    init {
        get()
        router.newRootScreen("start")
    }

    private fun get() {
        // Callbacks run on io threads, so postValue is required here. LOADING keeps the previous
        // data so observers can go on showing it while reloading, and an error keeps that data and
        // adds the throwable's message.
        compositeDisposable.add(adUseCase.adMobInfo()
                .doOnSubscribe { adInfo.postValue(Data(DataState.LOADING, adInfo.value?.data, null)) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ adInfo.postValue(Data(DataState.SUCCESS, it, null)) }, {
                    adInfo.postValue(Data(DataState.ERROR, adInfo.value?.data, it.message))
                }))
    }

    /**
     * Only "start" and "finish" make a request. For example, updatePromo("menu") posts ERROR with
     * "no such banner" at once, without subscribing to anything.
     */
    fun updatePromo(screen: String) {
        when (screen) {
            "start", "finish" -> promoDisposable.add(bannersUseCase.get(screen)
                    .doOnSubscribe { promoBannerInfo.postValue(Data(DataState.LOADING, promoBannerInfo.value?.data, null)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        // A banner with an empty url or text is treated as a failure that keeps
                        // the old data and the old message, so observers never receive half a
                        // banner.
                        if (it.url.isNotEmpty() && it.text.isNotEmpty()) {
                            promoBannerInfo.postValue(Data(DataState.SUCCESS, it, null))
                        } else {
                            promoBannerInfo.postValue(Data(DataState.ERROR, promoBannerInfo.value?.data,
                                    promoBannerInfo.value?.message))
                        }
                    }, {
                        promoBannerInfo.postValue(Data(DataState.ERROR, promoBannerInfo.value?.data,
                                it.message))
                    }))
            else -> promoBannerInfo.postValue(Data(DataState.ERROR, promoBannerInfo.value?.data, "no such banner"))
        }
    }


    fun back() {
        router.exit()
    }

    /**
     * promoDisposable is disposed before the parent's onCleared runs.
     */
    override fun onCleared() {
        promoDisposable.dispose()
        super.onCleared()
    }
}
