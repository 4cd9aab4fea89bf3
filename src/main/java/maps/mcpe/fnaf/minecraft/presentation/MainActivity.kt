/*
 * Runs the app as one activity: a Cicerone SupportFragmentNavigator builds each screen's fragment
 * by key into the main container, and a MainViewModel from the injected factory supplies ad
 * settings and promo-banner data as Data wrappers. The navigator is attached in onResume and
 * removed in onPause, so it applies screen changes only while the activity is resumed. Creating
 * any screen also asks the view model to update the promo for that key. Back presses pass through
 * the interstitial gate before the view model handles them.
 */
package maps.mcpe.fnaf.minecraft.presentation

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.widget.FrameLayout
import android.widget.Toast

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

import javax.inject.Inject

import maps.mcpe.fnaf.minecraft.R
import maps.mcpe.fnaf.minecraft.data.entity.AdInfo
import maps.mcpe.fnaf.minecraft.data.entity.PromoBanner
import maps.mcpe.fnaf.minecraft.presentation.view.FragmentFactory
import maps.mcpe.fnaf.minecraft.presentation.view.promobanner.PromoBannerFragment

import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.android.SupportFragmentNavigator

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MainViewModel
    private lateinit var navigator: Navigator
    /**
     * Created only when ad info loads successfully, so callers check isInitialized before using
     * it.
     */
    lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The navigator is built before injection, but its methods run only after setNavigator in
        // onResume. By then viewModel is set, which updatePromo needs.
        navigator = object : SupportFragmentNavigator(supportFragmentManager, R.id.main_content) {

            override fun createFragment(screenKey: String?, data: Any?): Fragment {
                val fragmentFactory = FragmentFactory()

                // Runs for every non-null key, including unknown keys that fall through to the
                // default fragment.
                screenKey?.also {
                    updatePromo(it)
                }

                return when (screenKey) {
                    "instructions" -> {
                        fragmentFactory.instructions(data)
                    }
                    "install" -> {
                        fragmentFactory.install(data)
                    }
                    "screenshots" -> {
                        fragmentFactory.screenshots(data)
                    }
                    "start" -> {
                        fragmentFactory.start(data)
                    }
                    "finish" -> {
                        fragmentFactory.finish(data)
                    }
                    else -> {
                        fragmentFactory.default(data)
                    }
                }
            }

            override fun showSystemMessage(message: String?) {
                Toast.makeText(this@MainActivity, message, Toast.LENGTH_SHORT).show()
            }

            override fun exit() {
                finish()
            }
        }

        // Must come before the ViewModelProviders call, because viewModelFactory is lateinit and
        // reading it earlier throws UninitializedPropertyAccessException.
        appInjector.inject(this)


        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)

        observe(viewModel.adInfo, ::updateAds)

        observe(viewModel.promoBannerInfo, ::updatePromoBanner)

    }

    fun updatePromo(screenKey: String) {
        viewModel.updatePromo(screenKey)
    }

    /**
     * A null wrapper is ignored and LOADING does nothing. On ERROR, only a non-null message is
     * shown.
     */
    private fun updateAds(adInfo: Data<AdInfo>?) {
        adInfo?.also {
            when (it.dataState) {
                DataState.SUCCESS -> {
                    println("ads shows:")

                    // Each successful emission builds a new AdView and InterstitialAd. The new
                    // AdView replaces whatever the adView container held, and the new interstitial
                    // replaces the previous one.
                    it.data?.also { adInfo ->
                        val adView = AdView(this)
                        adView.setAdSize(mapAdSize(adInfo.bannerSize))
                        adView.adUnitId = adInfo.bannerId
                        adView.loadAd(AdRequest.Builder().build())

                        with (findViewById<FrameLayout>(R.id.adView)) {
                            removeAllViews()
                            addView(adView)
                        }

                        mInterstitialAd = InterstitialAd(this)
                        mInterstitialAd.adUnitId = adInfo.interstitialId
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }
                }
                DataState.LOADING -> {
                }
                DataState.ERROR -> {
                    it.message?.also { msg ->
                        message(msg)
                        print("error ${it.message}")
                    }
                }
            }
        }
    }

    fun showInterstitial(callback: () -> Unit = {}) {
        // Before any successful ad info, or while the ad is still loading, the callback runs at
        // once, so back navigation is never held up waiting for an ad.
        if (::mInterstitialAd.isInitialized && mInterstitialAd.isLoaded) {
            // The callback is passed to the listener rather than run here, so it runs through that
            // listener once the ad is shown.
            mInterstitialAd.adListener = InterstitalListener(callback)
            mInterstitialAd.show()
        } else {
            callback.invoke()
        }
    }

    private fun updatePromoBanner(data: Data<PromoBanner>?) {
        data?.also {
            when (it.dataState) {
                DataState.SUCCESS -> {
                    it.data?.also { it ->
                        val fragment = PromoBannerFragment()
                        fragment.setData(it)
                        // Replace, not add, keeps a single banner fragment in promo_banner when
                        // success is emitted more than once.
                        supportFragmentManager.beginTransaction().replace(R.id.promo_banner, fragment).commit()
                    }
                }
                DataState.LOADING -> {
                }
                DataState.ERROR -> {
                    // On error the banner container is emptied so no stale promo stays visible.
                    findViewById<FrameLayout>(R.id.promo_banner).removeAllViews()
                }
            }
        }
    }

    fun reloadInterstitial() {
        // Does nothing until the first successful ad info has created the interstitial.
        if (::mInterstitialAd.isInitialized) {
            mInterstitialAd.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        viewModel.navigatorHolder.removeNavigator()
    }

    override fun onBackPressed() {
        showInterstitial { viewModel.back() }
    }

    /**
     * Matching is exact and case-sensitive. For example, "LEADERBOARD" maps to AdSize.LEADERBOARD,
     * while "leaderboard" or an unknown name falls back to AdSize.BANNER.
     */
    private fun mapAdSize(adSize: String): AdSize {
        return when(adSize) {
            "LARGE_BANNER" -> AdSize.LARGE_BANNER
            "BANNER" -> AdSize.BANNER
            "FULL_BANNER" -> AdSize.FULL_BANNER
            "SMART_BANNER" -> AdSize.SMART_BANNER
            "LEADERBOARD" -> AdSize.LEADERBOARD
            else -> AdSize.BANNER
        }
    }
}
