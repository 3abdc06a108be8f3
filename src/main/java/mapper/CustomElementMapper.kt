/*
 * Turns a job into the analytics element for the given user, with a missing user becoming user 0.
 */
package mapper

import br.com.lanlelin.jaya.vagas.datasource.model.Job

object CustomElementMapper {

    /**
     * A missing user is user 0.
     */
    fun jobToCustomElement(userId: Int?, job: Job): CustomElement =
        CustomElement(userId ?: 0, job.id, job.role, job.company, job.source)
}
