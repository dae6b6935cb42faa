package config;

/**
 * The app-open ads' settings; AppOpenManager keeps it and reads none of them yet.
 */
public class AppConfig {
}
