/*
 * Displays one promo banner. A caller hands the PromoBanner to setData, and once the view exists
 * the fragment passes it to its view model. The view model's bannerData is observed by update,
 * which fills the image, text and click target only for SUCCESS.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.promobanner

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

import javax.inject.Inject

import maps.mcpe.fnaf.minecraft.R
import maps.mcpe.fnaf.minecraft.data.entity.PromoBanner
import maps.mcpe.fnaf.minecraft.presentation.Data
import maps.mcpe.fnaf.minecraft.presentation.DataState
import maps.mcpe.fnaf.minecraft.presentation.appInjector
import maps.mcpe.fnaf.minecraft.presentation.observe

class PromoBannerFragment : Fragment() {

    /**
     * Stays unset unless setData is called, which is why onViewCreated checks it before use.
     */
    lateinit var promoBanner: PromoBanner

    private lateinit var viewModel: PromoBannerViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    fun setData(promoBanner: PromoBanner) {
        this.promoBanner = promoBanner
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                      savedInstanceState: Bundle?): View? {
        appInjector?.inject(this)
        return inflater.inflate(R.layout.fragment_promo_banner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is obtained here rather than in onCreateView, after injection has already
        // filled viewModelFactory.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PromoBannerViewModel::class.java)
        observe(viewModel.bannerData, ::update)

        // Without setData nothing is posted, so the banner layout stays unfilled; reading the
        // unset lateinit would throw.
        if (this::promoBanner.isInitialized) viewModel.updateBanner(promoBanner)
    }

    fun update(data: Data<PromoBanner>?) {
        data ?: return
        when (data.dataState) {
            // A null payload or a missing fragment view makes the matching apply block skip all UI
            // updates.
            DataState.SUCCESS -> data.data?.apply {
                view?.apply {
                    // An empty pic hides the image view instead of handing an empty path to
                    // Picasso.
                    if (pic.isNotEmpty()) Picasso.get().load(pic).into(findViewById<ImageView>(R.id.banner_image))
                    else findViewById<ImageView>(R.id.banner_image).visibility = View.GONE
                    findViewById<TextView>(R.id.banner_text).text = text
                    // The whole root view is clickable and opens url with ACTION_VIEW.
                    setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    invalidate()
                }
            }
            DataState.LOADING -> {}
            // A failed banner is only printed to standard output, and the layout is left as
            // inflated.
            DataState.ERROR -> println("can't load promobanner")
        }
    }

}
