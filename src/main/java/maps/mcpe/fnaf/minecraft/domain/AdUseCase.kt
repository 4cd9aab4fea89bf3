package maps.mcpe.fnaf.minecraft.domain

import io.reactivex.Maybe
import maps.mcpe.fnaf.minecraft.data.api.AdMobAPI
import maps.mcpe.fnaf.minecraft.data.entity.AdInfo
import javax.inject.Inject

/**
 * Юзкейс для работы с данным рекламы
 *
 * Используется для получения данных с сервера для mobAd. Потом они распарсятся
 * в простой объект по выхлопу API
 *
 */
class AdUseCase @Inject constructor(
        /**
         * Зависимость для работы с API рекламы
         */
        private val api: AdMobAPI) {

    /**
     * Получение данных для рекламы
     *
     * Данные берутся через API ретрофита, а успех, ошибка и завершение
     * пробрасываются в emitter создаваемого Maybe.
     *
     * @return - подписка которая в итоге скажет, что с рекламой (получится или нет показать)
     */
    fun adMobInfo(): Maybe<AdInfo> = Maybe.create<AdInfo> { maybeEmitter ->
        System.out.print("subscribe on receiving ad data")
        maybeEmitter.setDisposable(api.getData().subscribe(
                // success
                { maybeEmitter.onSuccess(it) },
                // error
                { maybeEmitter.onError(it) },
                // complete
                { maybeEmitter.onComplete() }))
    }
}
