package maps.mcpe.fnaf.minecraft.domain

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import maps.mcpe.fnaf.minecraft.data.entity.PromoBanner
import maps.mcpe.fnaf.minecraft.data.exception.NoSuchScreenException
import maps.mcpe.fnaf.minecraft.data.repository.BannerRepository

/**
 * UseCase для работы с баннерной рекламой.
 *
 * Используется для получения данных с сервера для рекламы.
 *
 */
class BannersUseCase @Inject constructor(private val bannerRepository: BannerRepository) {
    /**
     * Составная подписка для rxjava
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Метод получения данных от репозитория рекламных баннеров.
     *
     * @return - подписка на получение данных
     */
    @Throws(NoSuchScreenException::class)
    fun get(screenTag: String): Single<PromoBanner> {
        return bannerRepository.get(screenTag)
    }
}
