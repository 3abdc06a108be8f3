package br.com.lanlelin.jaya.vagas.datasource.model

import android.os.Parcel
import android.os.Parcelable
import java.text.NumberFormat
import java.util.Locale

/**
 * Os detalhes de uma vaga: a descrição, os benefícios e vagas parecidas.
 */
class JobDetails(
    val description: String = "",
    val benefits: List<Benefit> = emptyList(),
    val similarJobs: List<Job> = emptyList()
) {

    class Benefit(
        val name: String,
        val icon: String? = null
    )

    /**
     * Faixa salarial de uma vaga (JSON "salario" da Job); sem valores o salário é "A combinar".
     */
    class Salary(
        val min: Double? = null,
        val max: Double? = null
    ) : Parcelable {

        /**
         * Por exemplo "R$ 3.000,00 a R$ 5.000,00", "A partir de R$ 3.000,00" ou "Até R$ 5.000,00".
         */
        fun getSalaryFormatted(): String {
            val currency = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
            return when {
                min != null && max != null -> "${currency.format(min)} a ${currency.format(max)}"
                min != null -> "A partir de ${currency.format(min)}"
                max != null -> "Até ${currency.format(max)}"
                else -> "A combinar"
            }
        }

        /**
         * Cada valor é gravado como um marcador 0/1 seguido do valor quando presente; o CREATOR
         * lê exatamente o que foi gravado, pois a Job grava a Salary no meio do seu parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (min == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(min)
            }
            if (max == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(max)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Salary> = object : Parcelable.Creator<Salary> {
                override fun createFromParcel(parcel: Parcel): Salary = Salary(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )

                override fun newArray(size: Int): Array<Salary?> = arrayOfNulls(size)
            }
        }
    }
}
