package br.com.lanlelin.jaya.vagas;

/** The build's constants, written as a plain source (this Maven build has no Android Gradle plugin to generate it). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "br.com.lanlelin.jaya.vagas";
}
