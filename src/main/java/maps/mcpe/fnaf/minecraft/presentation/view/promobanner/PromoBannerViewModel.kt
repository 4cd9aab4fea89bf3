/*
 * Wraps a possibly null PromoBanner in a Data value for bannerData: non-null gives SUCCESS with an
 * empty message, and null gives ERROR with "there's no promobanner".
 */
package maps.mcpe.fnaf.minecraft.presentation.view.promobanner

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import maps.mcpe.fnaf.minecraft.data.entity.PromoBanner
import maps.mcpe.fnaf.minecraft.presentation.Data
import maps.mcpe.fnaf.minecraft.presentation.DataState

class PromoBannerViewModel @Inject constructor() : ViewModel() {

    val bannerData = MutableLiveData<Data<PromoBanner>>()

    fun updateBanner(promoBanner: PromoBanner?) {
        // postValue works from any thread, and observers get the value later on the main thread.
        bannerData.postValue(Data(
                if (promoBanner != null) DataState.SUCCESS else DataState.ERROR,
                promoBanner,
                if (promoBanner == null) "there's no promobanner" else ""
        ))
    }
}
