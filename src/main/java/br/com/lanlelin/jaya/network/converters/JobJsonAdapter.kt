/*
 * Maps the job board's JSON object, keyed in Portuguese, to a Job and back; Moshi calls the
 * @FromJson and @ToJson methods and passes in the String and Salary adapters it already holds.
 * Reading stores each known key's value in a slot array indexed by that key's position in names,
 * then builds the Job from those slots in one step. Writing emits the same keys in the same order.
 * The slot indexes used in fromJson must stay in step with the order of names.
 */
package br.com.lanlelin.jaya.network.converters

import br.com.lanlelin.jaya.vagas.datasource.model.Job
import br.com.lanlelin.jaya.vagas.datasource.model.JobDetails
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Lê e escreve uma Job com as chaves que os @Json da Job dão. A Job não tem construtor primário,
 * por isso o KotlinJsonAdapterFactory não a atende. Chaves ausentes dão "", false ou null
 * conforme o campo; chaves desconhecidas são ignoradas.
 */
object JobJsonAdapter {

    /**
     * The order matters: selectName returns a key's position in this list, and fromJson reads
     * values[0..16] by that position, so "salario" is slot 12.
     */
    private val names = JsonReader.Options.of(
        "id", "cargo", "nome_da_empresa", "hierarquia", "local", "modelo_local_trabalho",
        "data_de_publicacao", "exclusiva_para_deficiente", "modelo_contratual", "ja_se_candidatou",
        "logo_empresa", "quantidade_de_posicoes", "salario", "fonte", "local_aceita_candidaturas",
        "smart_vacancy", "recommendation"
    )

    @FromJson
    fun fromJson(
        reader: JsonReader,
        stringAdapter: JsonAdapter<String>,
        salaryAdapter: JsonAdapter<JobDetails.Salary>
    ): Job {
        // There is one slot per key, 17 in all. A key that never appears leaves its slot null, and
        // a repeated key keeps its last value.
        val values = arrayOfNulls<Any>(names.strings().size)
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(names)) {
                -1 -> {
                    // Both the name and its value must be skipped, or the next hasNext/selectName
                    // would be misaligned.
                    reader.skipName()
                    reader.skipValue()
                }
                // Textos passam pelo adapter de String do Moshi (NullToEmptyStringAdapter).
                0, 1, 2, 3, 4, 5, 6, 8, 10, 14 -> values[index] = stringAdapter.fromJson(reader)
                // A missing "salario", or a value that does not become a Salary, falls back to an
                // empty Salary, which formats as "A combinar".
                12 -> values[index] = salaryAdapter.fromJson(reader)
                else -> values[index] = reader.readJsonValue()
            }
        }
        reader.endObject()
        // readJsonValue returns numbers as Double, so toInt truncates them (2.0 gives 2). A value
        // of the wrong type, such as the string "2", fails its as? cast and falls back as if the
        // key were missing.
        return Job(
            id = values[0] as? String ?: "",
            role = values[1] as? String ?: "",
            company = values[2] as? String ?: "",
            _hierarchy = values[3] as? String ?: "",
            _local = values[4] as? String ?: "",
            localDescription = values[5] as? String,
            dtCreated = values[6] as? String ?: "",
            isPcd = values[7] as? Boolean ?: false,
            hiringType = values[8] as? String,
            isCandidated = values[9] as? Boolean ?: false,
            _pictureCompanyUrl = values[10] as? String,
            positionsCount = (values[11] as? Number)?.toInt(),
            salary = values[12] as? JobDetails.Salary ?: JobDetails.Salary(),
            source = (values[13] as? Number)?.toInt(),
            localInfo = values[14] as? String,
            smartVacancy = values[15] as? Boolean,
            recommendation = values[16] as? Boolean
        )
    }

    @ToJson
    fun toJson(writer: JsonWriter, job: Job, salaryAdapter: JsonAdapter<JobDetails.Salary>) {
        writer.beginObject()
        writer.name("id").value(job.id)
        writer.name("cargo").value(job.role)
        writer.name("nome_da_empresa").value(job.company)
        writer.name("hierarquia").value(job._hierarchy)
        writer.name("local").value(job._local)
        writer.name("modelo_local_trabalho").value(job.localDescription)
        writer.name("data_de_publicacao").value(job.dtCreated)
        writer.name("exclusiva_para_deficiente").value(job.isPcd)
        writer.name("modelo_contratual").value(job.hiringType)
        writer.name("ja_se_candidatou").value(job.isCandidated)
        writer.name("logo_empresa").value(job._pictureCompanyUrl)
        writer.name("quantidade_de_posicoes").value(job.positionsCount)
        // The salary is written by salaryAdapter right after its name, so that adapter must write
        // exactly one value.
        writer.name("salario")
        salaryAdapter.toJson(writer, job.salary)
        writer.name("fonte").value(job.source)
        writer.name("local_aceita_candidaturas").value(job.localInfo)
        writer.name("smart_vacancy").value(job.smartVacancy)
        writer.name("recommendation").value(job.recommendation)
        writer.endObject()
    }
}
