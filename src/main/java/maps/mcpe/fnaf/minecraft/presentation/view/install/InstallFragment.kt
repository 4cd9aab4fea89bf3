/*
 * Drives the install screen: the back button shows an interstitial and then exits through the view
 * model, and the install button calls InstallViewModel.install only once WRITE_EXTERNAL_STORAGE is
 * granted. A missing permission is requested from the fragment, sometimes after a rationale
 * dialog, and a grant in onRequestPermissionsResult starts the install. Progress comes back
 * through the view model's loading LiveData, observed from onCreateView, and updateState turns
 * LOADING and ERROR states into interstitials and toasts.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.install

import android.Manifest
import android.app.AlertDialog
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import javax.inject.Inject

import maps.mcpe.fnaf.minecraft.R
import maps.mcpe.fnaf.minecraft.presentation.Data
import maps.mcpe.fnaf.minecraft.presentation.DataState
import maps.mcpe.fnaf.minecraft.presentation.appInjector
import maps.mcpe.fnaf.minecraft.presentation.main
import maps.mcpe.fnaf.minecraft.presentation.observe

class InstallFragment : Fragment() {
    /**
     * Links the requestPermissions calls here to the check in onRequestPermissionsResult, which
     * ignores results with any other code.
     */
    val REQUEST_WRITE_PERMISSION = 123

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: InstallViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the next line. viewModelFactory is lateinit, so if appInjector
        // is null and injection is skipped, reading it throws.
        appInjector?.inject(this)
        // The injected factory supplies InstallViewModel's Router and ZipLoader, and the instance
        // is scoped to this fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InstallViewModel::class.java)
        observe(viewModel.loading, this::updateState)
        return inflater.inflate(R.layout.fragment_install, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel.back runs only inside the interstitial callback, so the screen is left after
        // showInterstitial invokes it, followed by reloadInterstitial.
        view.findViewById<Button>(R.id.install_back).setOnClickListener { main.showInterstitial { viewModel.back()
            main.reloadInterstitial()
        } }
        view.findViewById<Button>(R.id.install_install).setOnClickListener {
            // There are three paths: if already granted, install at once; if previously denied,
            // show a rationale dialog first; otherwise show the system prompt directly.
            if (ContextCompat.checkSelfPermission(main,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(main,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    AlertDialog.Builder(main)
                        .setMessage(R.string.ask_permission)
                        .setPositiveButton(R.string.accept_button) {
                                _, _ ->
                            requestPermissions(arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                REQUEST_WRITE_PERMISSION)
                        }.show()
                } else {
                    // This uses Fragment.requestPermissions, not ActivityCompat, so the result
                    // reaches this fragment's onRequestPermissionsResult.
                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_WRITE_PERMISSION)
                }
            } else {viewModel.install()}
        }
        main.updatePromo("install")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_WRITE_PERMISSION) {
            // An empty grantResults array means the request was interrupted, so it counts as a
            // denial and shows the toast.
            if ((grantResults.isNotEmpty() && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED)) {
                viewModel.install()
            } else {
                Toast.makeText(main, R.string.unable_to_load, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun updateState(data: Data<Boolean>?) {
        if (data != null)
            when (data.dataState) {
                DataState.LOADING -> {
                    // Each LOADING post shows an interstitial with reloadInterstitial as its
                    // callback, plus a short toast. SUCCESS falls to the empty branch.
                    main.showInterstitial {  main.reloadInterstitial() }
                    Toast.makeText(main, R.string.loading, Toast.LENGTH_SHORT).show()
                }
                DataState.ERROR -> {
                    // Empty or connection-failure messages are replaced by a generic network hint
                    data.message?.let {
                        // For example, "failed to connect to host" or "" shows the fixed network
                        // hint, and "Not found" is shown as it is.
                        if (!it.isNullOrEmpty() && !it.contains("failed to connect"))
                            Toast.makeText(main, it, Toast.LENGTH_LONG).show() else Toast.makeText(main, "проверьте соединение с сетью", Toast.LENGTH_LONG).show()
                    }
                    // A null message skips the let block above, so this line gives that case the
                    // same hint.
                    if (data.message == null) Toast.makeText(main, "проверьте соединение с сетью", Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
    }
}
