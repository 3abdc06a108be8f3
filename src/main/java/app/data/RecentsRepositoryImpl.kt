package app.data

import br.com.lanlelin.jaya.vagas.datasource.database.RecentSearchData
import br.com.lanlelin.jaya.vagas.datasource.database.RecentSearchDataDao
import br.com.lanlelin.jaya.vagas.datasource.database.RoleDataDao
import br.com.lanlelin.jaya.vagas.domain.repository.RecentsRepository

class RecentsRepositoryImpl(
    private val recentSearchDataDao: RecentSearchDataDao,
    private val roleDataDao: RoleDataDao
) : RecentsRepository {

    override fun getRecentSearches(): List<String> = recentSearchDataDao.getAllTerms()

    override fun addRecentSearch(term: String) {
        recentSearchDataDao.insert(RecentSearchData(term))
    }

    override fun deleteRecentSearches() {
        recentSearchDataDao.deleteAll()
    }
}
