/*
 * Declares an empty presenter class with no parameters or members.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.configuration.accountManagement

class AccountManagementPresenter
