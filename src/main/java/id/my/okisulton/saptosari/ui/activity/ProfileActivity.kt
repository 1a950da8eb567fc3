/*
 * Builds the profile screen. onCreate inflates the binding, loads the avatar from the URL stored
 * under PREF_PHOTO into avatarImageView through Glide, and attaches a ProfileAdapter to a vertical
 * RecyclerView. onStart then wires the back button to finish the activity.
 */
package id.my.okisulton.saptosari.ui.activity

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import id.my.okisulton.saptosari.adapter.ProfileAdapter
import id.my.okisulton.saptosari.databinding.ActivityProfilBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.misc.PreferencesHelper

import java.io.InputStream
import java.net.URL

class ProfileActivity  : AppCompatActivity() {

    private var _binding : ActivityProfilBinding? = null
    private val binding get() = _binding!!
    private lateinit var sharedPreferences: PreferencesHelper
    private val masterFunction : MasterFunction by lazy {MasterFunction()}

    /**
     * Holds the photo URL that updateUi reads; it stays empty until onCreate calls updateUi.
     */
    private var urlImage : String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityProfilBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = PreferencesHelper(this)
        updateUi()

        setupRv()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start; setting the listener again replaces the earlier one instead of
        // adding a second.
        setupListener()
    }

    private fun setupRv(){
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = ProfileAdapter()
    }

    @SuppressLint("CheckResult")
    private fun setupListener(){
        binding.fabBack.setOnClickListener {
            finish()
        }

    }

    private fun updateUi() {
        urlImage = sharedPreferences.getString("PREF_PHOTO").toString()
        
        // Glide.with(this) ties the request to this activity's lifecycle; the image loads off the
        // main thread and is set on the view when it is ready.
        Glide.with(this)
            .asDrawable()
            .load(urlImage)
            .into(binding.avatarImageView)

    }

    private fun loadImageFromWebUrl(url: String) {
        val drawable: Drawable?
        drawable = try {
            val inputStream = URL(url).content as InputStream
            Drawable.createFromStream(inputStream, "src name")
        } catch (e: Exception) {
            null
        }
        masterFunction.showLog("getDrawable2", drawable.toString())
        binding.avatarImageView.setImageDrawable(drawable)
    }
}
