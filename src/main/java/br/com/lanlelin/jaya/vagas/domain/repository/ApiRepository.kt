/*
 * Empty interface; UseCaseFromRepository receives one through its constructor and keeps it.
 */
package br.com.lanlelin.jaya.vagas.domain.repository

interface ApiRepository
