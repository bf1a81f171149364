package unnamed;

/**
 * The Retrofit API settings a NetworkConfig may carry (NetworkConfigBuilder.apiConfig; NetworkConfig applies
 * a DefaultApiConfig's delegate to its Retrofit builder).
 */
public interface ApiConfig {
}
