package maps.mcpe.fnaf.minecraft.domain

import io.reactivex.Single
import javax.inject.Inject
import maps.mcpe.fnaf.minecraft.data.api.DevAPI
import maps.mcpe.fnaf.minecraft.data.entity.DevData

/**
 * Юзкейс для работы с данными разработчика
 */
class DevUseCase @Inject constructor(private val api: DevAPI) {
    /**
     * Метод получения данных о разработчике
     *
     * Возвращается подписка на получение данных о разработчике, полученных с сервера.
     *
     * @return - подписка на получение данных
     */
    fun getDevData(): Single<DevData> {
        return api.getDevData()
    }
}
