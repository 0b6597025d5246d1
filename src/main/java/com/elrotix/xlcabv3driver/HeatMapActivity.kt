/*
 * Shows a Google Map centred on a position passed in the launching Intent, with a marker there and
 * a heat map built from a JSON list of points passed in the same Intent. onCreate copies the
 * extras into fields and requests the map asynchronously. onMapReady stores the map, places the
 * marker and camera, then calls addHeatMapOverlay, which parses the stored JSON, so the overlay
 * step runs only once the map exists.
 */
package com.elrotix.xlcabv3driver

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.HeatmapTileProvider

import org.json.JSONObject

class HeatMapActivity : AppCompatActivity(), OnMapReadyCallback {

    private var map: GoogleMap? = null
    private val logTag: String = "HeatMapActivity"

    /**
     * Fallback position; onCreate passes the same values as getDoubleExtra defaults, so a missing
     * extra keeps this point.
     */
    private var currentLat = -37.1886
    private var currentLng = 145.7080
    /**
     * Stays empty if the "heatMapList" extra is absent; JSONObject then throws, the toast shows
     * and no overlay is drawn.
     */
    private var heatMapJson = ""

    private fun addHeatMapOverlay() {
        val list: MutableList<LatLng> = ArrayList<LatLng>()

        // If a missing key or a non-numeric coordinate stops parsing partway, points added before
        // the bad entry stay in the list and are still drawn.
        try {
            val jsonObject = JSONObject(heatMapJson)
            val _jsonArray = jsonObject.getJSONArray("locationPayload")
            for (i in 0 until _jsonArray.length()) {
                val json = _jsonArray.getJSONObject(i)
                val lat1 = json.getString("lat").toString()
                val lng1 = json.getString("lng").toString()
                list.add(LatLng(lat1.toDouble(), lng1.toDouble()))
                Log.e(logTag, "Lat ${json.getString("lat")}")
                Log.e(logTag, "Lng ${json.getString("lng")}")
            }
            Log.e(logTag, "$list")
        } catch (e: Exception) {
            Toast.makeText(this, "Problem reading list of locations.", Toast.LENGTH_LONG).show()
        }
        // HeatmapTileProvider refuses an empty list, so with no point read there is no overlay.
        if (list.isEmpty()) return


        val colors = intArrayOf(
            Color.rgb(102, 225, 0),  // green
            Color.rgb(255, 0, 0) // red
        )

        // Intensities from 20% to the maximum blend from green to red.
        val startPoints = floatArrayOf(0.2f, 1f)
        val gradient = Gradient(colors, startPoints)

        val provider: HeatmapTileProvider = HeatmapTileProvider.Builder().data(list).gradient(gradient).build()
        val tileOptions = TileOverlayOptions()
        tileOptions.tileProvider(provider)
        // Safe to force-unwrap here because onMapReady assigns map before calling this method.
        map!!.addTileOverlay(tileOptions)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val currentLatLng = LatLng(currentLat, currentLng)
        val markerOptions = MarkerOptions()
        markerOptions.position(currentLatLng)
        markerOptions.title("")

        map!!.addMarker(markerOptions)
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 12f))

        addHeatMapOverlay()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heat_map)

        try {
            currentLat = intent.getDoubleExtra("currentLat", -37.1886)
            currentLng = intent.getDoubleExtra("currentLng", 145.7080)
            val heatMapListString = intent.getStringExtra("heatMapList")
            if (heatMapListString != null) {
                heatMapJson = heatMapListString
                Log.e(logTag, "heatMapList :--- $heatMapJson")
            }
        } catch (e: Exception) {}

        val mapFragment: SupportMapFragment = supportFragmentManager.findFragmentById(R.id.map) as
                SupportMapFragment
        // Passes this activity as the callback, so onMapReady runs once the map is ready.
        mapFragment.getMapAsync(this)
    }
}
