package br.com.lanlelin.jaya.vagas.data.services.security.tappingJack

/**
 * The tap-jacking check as an injectable object (app.di registers one). The check itself is
 * app.security.device.SecurityChecks.isViewObscured, which screens call with their touch events.
 */
class TappingJackDetector
