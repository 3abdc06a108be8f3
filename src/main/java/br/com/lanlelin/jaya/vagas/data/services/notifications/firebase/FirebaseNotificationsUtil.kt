/*
 * Declares a class that cannot be instantiated from outside and has no members.
 */
package br.com.lanlelin.jaya.vagas.data.services.notifications.firebase

class FirebaseNotificationsUtil private constructor()
