/*
 * Wraps the match card that a successful match request returns.
 */
package responses

import br.com.lanlelin.jaya.vagas.datasource.model.MatchCard

class MatchSuccessResponse(val matchData: MatchCard)
