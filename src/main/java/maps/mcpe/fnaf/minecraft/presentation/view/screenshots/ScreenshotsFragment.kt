package maps.mcpe.fnaf.minecraft.presentation.view.screenshots

import android.os.Bundle
import android.support.v4.app.Fragment
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import javax.inject.Inject

import maps.mcpe.fnaf.minecraft.R
import maps.mcpe.fnaf.minecraft.presentation.getAppInjector
import maps.mcpe.fnaf.minecraft.presentation.getMain

class ScreenshotsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ScreenshotsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must run first: viewModelFactory is lateinit, so if the injector is null the
        // next line throws.
        getAppInjector(this)?.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ScreenshotsViewModel::class.java)
        return inflater.inflate(R.layout.fragment_screenshots, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation happens only inside the showInterstitial callback, so the screen changes only
        // when that callback runs. The next interstitial is reloaded after navigating.
        view.findViewById<Button>(R.id.screenshots_next).setOnClickListener {
            getMain(this).showInterstitial {
                viewModel.next()
                getMain(this).reloadInterstitial()
            }
        }
        view.findViewById<Button>(R.id.screenshots_back).setOnClickListener {
            getMain(this).showInterstitial {
                viewModel.back()
                getMain(this).reloadInterstitial()
            }
        }

        getMain(this).updatePromo("screenshots")
    }
}
