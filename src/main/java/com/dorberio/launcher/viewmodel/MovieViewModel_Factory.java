/*
 * Dagger's factory for MovieViewModel: get asks the provider for a repository and passes it to the
 * constructor, while create and newInstance serve generated component code.
 */
package com.dorberio.launcher.viewmodel;

import com.dorberio.launcher.repository.MovieRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieViewModel_Factory implements Factory<MovieViewModel> {
  private final Provider<MovieRepository> movieRepositoryProvider;

  public MovieViewModel_Factory(Provider<MovieRepository> movieRepositoryProvider) {
    this.movieRepositoryProvider = movieRepositoryProvider;
  }

  @Override
  public MovieViewModel get() {
    // Each call builds a new view model with whatever repository the provider returns.
    return newInstance(movieRepositoryProvider.get());
  }

  public static MovieViewModel_Factory create(Provider<MovieRepository> movieRepositoryProvider) {
    return new MovieViewModel_Factory(movieRepositoryProvider);
  }

  public static MovieViewModel newInstance(MovieRepository movieRepository) {
    return new MovieViewModel(movieRepository);
  }
}
