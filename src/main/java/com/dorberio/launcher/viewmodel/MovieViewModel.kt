/*
 * Holds the OTT menu list as a StateFlow that starts empty; getMoVieData loads it from
 * MovieRepository in viewModelScope and replaces it, so collectors see each successful load.
 */
package com.dorberio.launcher.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorberio.launcher.bean.OttMenu
import com.dorberio.launcher.repository.MovieRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MovieViewModel @Inject constructor(
    private val movieRepository: MovieRepository
) : ViewModel() {
    private val _liveDataMovie = MutableStateFlow<List<OttMenu>>(ArrayList())
    val liveDataMovie: StateFlow<List<OttMenu>> = _liveDataMovie

    fun getMoVieData(url: String?) {
        // A null or empty url is dropped here, which is why url!! below cannot be null.
        if (TextUtils.isEmpty(url)) return
        viewModelScope.launch {
            try {
                val movie = movieRepository.getMovieData(url!!)
                // Only a non-null, non-empty list replaces the value, so an empty response or a
                // caught exception keeps the previous list.
                if (movie.ottMenuList != null && movie.ottMenuList!!.isNotEmpty()) {
                    _liveDataMovie.value = movie.ottMenuList!!
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
