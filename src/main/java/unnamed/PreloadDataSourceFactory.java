package unnamed;

import androidx.media3.datasource.DataSource;

import com.hihonor.feed.videoplay.player.exoplayer.preload.datasource.LoaderRepository;

/** A factory for upstream data sources used in the preloading. */
public final class PreloadDataSourceFactory implements DataSource.Factory {

  public final int factoryType;
  public final PreloadSource upstream;

  public PreloadDataSourceFactory(PreloadSource upstream, int factoryType) {
    this.factoryType = factoryType;
    this.upstream = upstream;
  }

  /**
   * Creates a {@link DataSource} instance that can be used as an upstream data source.
   */
  @Override
  public final DataSource createDataSource() {
    // Type 0 builds the ad video data source; every other value uses the loader repository's data
    // source. Both wrap the same upstream.
    switch (factoryType) {
      case 0:
        return com.hihonor.adsdk.common.video.cache.loader.source.AdVideoDataSources.create(this.upstream);
      default:
        return LoaderRepository.asDataSource(this.upstream);
    }
  }
}
