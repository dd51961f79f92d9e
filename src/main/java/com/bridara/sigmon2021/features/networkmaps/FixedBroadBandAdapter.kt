/*
 * Shows a scrolling list of fixed broadband providers, one row per name in the list given to the
 * adapter, each row with a logo, the name, a website button and a phone button. RecyclerView asks
 * onCreateViewHolder for rows and then calls onBindViewHolder, which hands the name at each
 * position to the holder's bind. bind looks the name up in the holder's contact table, picks a
 * drawable from a separate chain of exact string matches, and sets click listeners that open the
 * website with ACTION_VIEW or the dialer with ACTION_DIAL. The name string is the only key, so the
 * list, the table and the image chain must spell a provider the same way, case included, for its
 * data to appear. Missing data gives a placeholder image or a short toast, not an exception.
 */
package com.bridara.sigmon2021.features.networkmaps

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.FixedBroadbandItemsBinding

/**
 * The adapter holds only the ordered list of names. All contact data and logos live in the view
 * holder, so changing which rows appear, or their order, means changing the list passed here.
 * Changing what a row shows for a given name means editing the holder.
 */
class FixedBroadBandAdapter (private val providerList : List<String>) : RecyclerView.Adapter<FixedBroadBandAdapter.FixedBroadBandViewHolder>() {

    /**
     * providerData is a property initializer, so each holder builds its own copy of the table when
     * it is constructed. RecyclerView creates only enough holders to fill the screen plus a few
     * spares and then reuses them, so the table is built once per holder, not once per bind. The
     * binding gives typed access to the row's providerImage, ispName, urlWebsite and phoneCall
     * views.
     */
    inner class FixedBroadBandViewHolder (private val binding: FixedBroadbandItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        // Provider name to (website URL, phone number); an empty value means unavailable
        private val providerData = mapOf(
            "ACEHLINK MEDIA" to Pair("https://acehlink.id/","6517315246"),
            "AKSES PRIMA INDONESIA" to Pair("https://akses-prima.co.id/","622183788508"),
            "ALITA PRAYA MITRA" to Pair("https://alita.id/","622129406750"),
            "AMRON CITINET" to Pair("https://citinet.co.id/","2152905199"),
            "ANDAL BERJAYA INFOMEDIA" to Pair("https://www.abinet.id/",""),
            "ANGKASA BINTAN CEMERLANG" to Pair("https://barelangnet.id/","77122518"),
            "ANUGRAH KARUNIA PERKASA ABADI" to Pair("https://akpa.net.id/","216007941"),
            "APLIKANUSA LINTASARTA" to Pair("https://www.lintasarta.net/","62212302345"),
            "ARSENET GLOBAL SOLUSI" to Pair("https://arsenet.co.id/","62380834106"),
            "BALI TOWERINDO SENTRA" to Pair("https://www.balitower.co.id/","622150885788"),
            "BATAM BINTAN TELEKOMUNIKASI" to Pair("https://www.bbt.co.id/","770612300"),
            "BIG NET INDONESIA" to Pair("http://www.bignet.co.id/","07784885473"),
            "BINA INFORMATIKA SOLUSI" to Pair("http://bitsnet.my.id/",""),
            "BINTANG KOMUNIKASI UTAMA" to Pair("http://www.bintangku.com/homepage/home/","622180878128129"),
            "BIT TEKNOLOGI NUSANTARA" to Pair("https://www.bit-teknologi.com","08001401380"),
            "BKV NET TELEMEDIA" to Pair("https://bkvtelemedia.net/",""),
            "BORNEO BROADBAND TECHNOLOGY" to Pair("https://bagusnet.net.id/tentang-bagusnet/","2130007912"),
            "CABLENET FIBER DATA" to Pair("https://cfdnetworks.co.id/","2129393988"),
            "CAHAYA MAPARADA NUSANTARA" to Pair("https://www.cnet-id.net",""),
            "CEMERLANG MULTIMEDIA" to Pair("https://www.megavision.net.id/",""),
            "CENDIKIA GLOBAL SOLUSI" to Pair("https://webcgs.instech.id/","213854848"),
            "CENTRIN ONLINE PRIMA" to Pair("https://www.centrin.net.id/","622129396565"),
            "CIPTA INFORMATIKA CEMERLANG" to Pair("http://cic.net.id/",""),
            "CIRCLECOM NUSANTARA INDONESIA" to Pair("http://www.circleone.net.id/about/",""),
            "CITRA JELAJAH INFORMATIKA" to Pair("https://cifo.co.id/",""),
            "CYBER BINTAN" to Pair("https://cyberbintan.com/",""),
            "CYBERINDO ADITAMA" to Pair("https://cbn.id/","622129964900"),
            "DAYAMITRA TELEKOMUNIKASI" to Pair("https://www.mitratel.co.id/","2127933363"),
            "DEWATA TELEMATIKA" to Pair("https://www.detelnetworks.id/","622130212001"),
            "DUMAI MANDIRI NET" to Pair("http://dumaimandiri.net.id/", "765439152"),
            "EKA MAS REPUBLIK"  to Pair("https://www.myrepublic.co.id/",""),
            "ERA BANGUN TELECOMINDO"  to Pair("https://www.erabangun.co.id/","622185918056"),
            "FASTEL SARANA INDONESIA" to Pair("http://www.fastel.co.id/","1500251"),
            "FIRST MEDIA TBK" to Pair("https://www.firstmedia.com/","02125596688"),
            "GIGA PATRA MULTIMEDIA" to Pair("https://www.gpm.net.id/","82213107811"),
            "GLOBAL INFRA TEKNOLOGI" to Pair("GARNET.ID",""),
            "GLOBAL PRIMA UTAMA" to Pair("https://uii.net.id/","0274555777"),
            "GRAHA ANUGERAH SEJAHTERA" to Pair("https://apjatel.id/","622129602178"),
            "GRAHA MULTIMEDIA NUSANTARA" to Pair("https://www.zumstar.co.id/","2129941010"),
            "GREENET" to Pair("http://www.greenet.id/",""),
            "HAWK TEKNOLOGI SOLUSI" to Pair("https://hts.net.id/",""),
            "Hyperindo Global Perkasa" to Pair("https://hyperglobal.id/","02150118000"),
            "IFORTE SOLUSI INFOTEK" to Pair("https://www.iforte.id/contact","622123586320"),
            "INDITECH GLOBAL NETWORK" to Pair("https://www.ignwifikita.com/",""),
            "INDONESIA COMNET PLUS" to Pair("https://plniconplus.co.id/",""),
            "INDONUSA SYSTEM INTEGRATOR PRIMA" to Pair("http://www.infracom.co.id/","2153662556"),
            "INDOSAT TBK" to Pair("https://ioh.co.id/portal/id/corpourcompany","2130003001"),
            "INFRASTRUKTUR CAKRAWALA TELEKOMUNIKASI" to Pair("https://www.ictel.co.id/",""),
            "INOVASI TJARAKA BUANA" to Pair("https://www.mynet.co.id/",""),
            "INSAN SARANA TELEMATIKA" to Pair("https://www.isat.net.id/","02152905151"),
            "INTAI ABADI INDONESIA" to Pair("https://intaiabadi.co.id/",""),
            "JALA LINTAS MEDIA" to Pair("https://www.jlm.net.id/","02150919980"),
            "JARINGAN KOMUNIKASI DATA" to Pair("https://www.dash.net.id","076136984"),
            "JARINGAN KOMUNIKASI LINTAS DATA" to Pair("https://jkld.co.id/","622139722471"),
            "JAVA DIGITAL NUSANTARA" to Pair("https://nusantara.net.id/","2183733163"),
            "JEMBATAN CITRA NUSANTARA" to Pair("https://www.citra.net.id/","274553066"),
            "JINOM NETWORK INDONESIA" to Pair("https://jinom.net/",""),
            "JULIA MULTIMEDIA NUSANTARA" to Pair("https://www.jnetwork.net.id/",""),
            "KINGS DATA TELECOM" to Pair("http://kings.net.id","0218207659"),
            "KUANTUM BHINEKA WHISAKA" to Pair("https://kuantum.co.id","0213922232"),
            "LINK NET TBK" to Pair("https://www.linknet.co.id/",""),
            "LINTAS DATA PRIMA" to Pair("https://www.ldp.net.id/","0274415632"),
            "LINTASMAYA MULTIMEDIA" to Pair("https://lintasmaya.com/","05417802095"),
            "MARAWA TRANSMISI MEDIA" to Pair("http://www.transnetsumbar.id","07518959999"),
            "MAYATAMA" to Pair("https://mayatama.id/",""),
            "MEDIA ANTAR NUSA" to Pair("https://mdn.nusa.net.id/","614558100"),
            "MEDIA CEPAT INDONESIA" to Pair("https://rapid.net.id/",""),
            "MEDIA SARANA AKSES" to Pair("https://www.mediasaranaakses.co.id/","-"),
            "MEGA AKSES PERSADA" to Pair("https://www.fiberstar.co.id/id/about","622180621200"),
            "METADATA PERSADA" to Pair("https://metadata.id/","0778477666"),
            "MITRA LINTAS MULTIMEDIA" to Pair("https://faznet.co.id","315614960"),
            "MITRA VISIONER PRATAMA" to Pair("https://mvnet.co.id/","622130068804"),
            "MNC KABEL MEDIACOM" to Pair("https://mncplay.id/about/","1500121"),
            "MORA TELEMATIKA INDONESIA" to Pair("https://www.moratelindo.co.id/profile-about-us.html","622131998600"),
            "NAP INFO LINTAS NUSA" to Pair("https://napinfo.co.id/","1500787"),
            "NETCITI PERSADA" to Pair("https://netciti.co.id/",""),
            "ORION CYBER INTERNET" to Pair("https://www.orion.net.id/","215265566"),
            "PARSAORAN GLOBAL DATATRANS" to Pair("https://hsp.net.id/","2130001555"),
            "PC 24 CYBER INDONESIA" to Pair("https://pc24.tachyon.net.id/",""),
            "PC24 TEKNOLOGI INDONESIA" to Pair("https://pc24telin.com/","217205932"),
            "PELAYANAN LISTRIK NASIONAL BATAM" to Pair("https://www.plnbatam.com/",""),
            "PGAS TELEKOMUNIKASI NUSANTARA" to Pair("https://pgncom.co.id/","622130007427"),
            "POWER TELECOM" to Pair("https://www.powertel.co.id/",""),
            "PRESTASI PIRANTI INFORMASI" to Pair("https://www.neuviz.net.id/","622127888888"),
            "RABIK BANGUN PERTIWI" to Pair("http://blueline.id/id/","3614458067"),
            "REKAJASA AKSES" to Pair("https://www.rekajasa.com/","622175909171"),
            "SARANA INTEGRASI PRIMA" to Pair("https://www.sipfiber.co.id","02131151995"),
            "SERPONG MAS TELEMATIKA" to Pair("https://www.smtel.net.id/","622180625558"),
            "SMART MEDIA PRATAMA" to Pair("https://smartmedia.net.id",""),
            "SOKKA TAMA FIBER" to Pair("https://www.sokkafiber.com/","2129285959"),
            "SOLNET INDONESIA" to Pair("https://solnet.net.id/solnet-indonesia/","778472711"),
            "SOLVINDO PRIMA CONEXIO" to Pair("https://www.solvindo.co.id/","02230500101"),
            "SUMBER DATA INDONESIA" to Pair("https://sdi.net.id/","62217517500"),
            "SUMBER UTAMA FIBER INDONESIA" to Pair("https://sufi.co.id/","622129241914"),
            "SUNVONE COMMUNICATION NETWORK" to Pair("https://sunvone.com/","622129772999"),
            "SUPRA PRIMATAMA NUSANTARA" to Pair("https://biznethome.net/","1500933"),
            "SURYA TEKNIKA PRATAMA" to Pair("https://www.iplus.net.id",""),
            "TANGARA MITRAKOM" to Pair("https://mitrakom.co.id/id/","62213903939"),
            "TELKOM INDONESIA (PERSERO) TBK" to Pair("https://www.telkom.co.id/sites","188"),
            "TOWER BERSAMA" to Pair("https://www.tower-bersama.com/","622129248900"),
            "TRANS HYBRID COMMUNICATION" to Pair("https://transhybrid.net.id/",""),
            "TRANS INDONESIA SUPERKORIDOR" to Pair("https://www.supercorridor.co.id/","02145878409"),
            "USAHA ADI SANGGORO" to Pair("https://www.as.net.id/","2513100999"),
            "VAQUEST NETWORK" to Pair("https://vaquest.net/","622286061103"),
            "WAHANA INTERNET NUSANTARA" to Pair("https://bnet.id/company/","2678401585"),
            "WISUANDHA NETWORK GLOBALINDO" to Pair("https://wng.co.id/","3617995406"),
            "XL AXIATA" to Pair("https://satu.xl.co.id/","")
        )


        /**
         * Called from onBindViewHolder each time a holder is attached to a position. The same
         * holder can later be rebound to a different name, so every step here overwrites what the
         * previous bind set: the image, the text and both click listeners. Nothing from an earlier
         * row can leak into the new one. The steps are independent of each other, so their order
         * does not matter for correctness.
         */
        fun bind(providerName: String) {

            // The map lookup is an exact, case-sensitive string match. A name with no entry falls
            // back to a pair of empty strings, and both click handlers below treat an empty string
            // as unavailable. For example, a name absent from the table gives url = "" and phone =
            // "", so tapping either button shows a toast instead of starting an activity.
            // Destructuring takes the pair's first value as the url and its second as the phone.
            val (url,phone) = providerData[providerName] ?: Pair("","")
            // when compares providerName with each branch by string equality and runs only the
            // first branch that matches. This chain is separate from providerData, so a name can
            // get a logo without having contact data, or the reverse. The else branch makes sure
            // every bind sets some image. Without it, a recycled row whose new name has no branch
            // would keep the logo of the provider it last showed.
            when (providerName) {
                "ORION CYBER INTERNET" -> binding.providerImage.setImageResource(R.drawable.isp_orion_cyber_internet)
                "SUNVONE COMMUNICATION NETWORK" -> binding.providerImage.setImageResource(R.drawable.isp_sunvone_communication_network)
                "SOLNET INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_solnet_indonesia)
                "INDONUSA SYSTEM INTEGRATOR PRIMA" -> binding.providerImage.setImageResource(R.drawable.isp_indonusa_system_integrator_prima)
                "PC 24 CYBER INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_pc_24_cyber_indonesia)
                "GRAHA MULTIMEDIA NUSANTARA" -> binding.providerImage.setImageResource(R.drawable.isp_graha_multimedia_nusantara)
                "CENTRIN ONLINE PRIMA" -> binding.providerImage.setImageResource(R.drawable.isp_centrin_online_prima)
                "INDITECH GLOBAL NETWORK" -> binding.providerImage.setImageResource(R.drawable.isp_inditech_global_network)
                "MITRA LINTAS MULTIMEDIA" -> binding.providerImage.setImageResource(R.drawable.isp_mitra_lintas_multimedia)
                "CABLENET FIBER DATA" -> binding.providerImage.setImageResource(R.drawable.isp_cablenet_fiber_data)
                "GRAHA ANUGERAH SEJAHTERA" -> binding.providerImage.setImageResource(R.drawable.isp_graha_anugerah_sejahtera)
                "CIPTA INFORMATIKA CEMERLANG" -> binding.providerImage.setImageResource(R.drawable.isp_cipta_informatika_cemerlang)
                "WISUANDHA NETWORK GLOBALINDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_wisuandha_network_globalindonesia)
                "TOWER BERSAMA" -> binding.providerImage.setImageResource(R.drawable.isp_tower_bersama)
                "DEWATA TELEMATIKA" -> binding.providerImage.setImageResource(R.drawable.isp_dewata_telematika)
                "AKSES PRIMA INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_akses_prima_indonesia)
                "SUMBER DATA INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_sumber_data_indonesia)
                "LINTAS DATA PRIMA" -> binding.providerImage.setImageResource(R.drawable.isp_lintas_data_prima)
                "AMRON CITINETRA" -> binding.providerImage.setImageResource(R.drawable.isp_amron_citinetra)
                "RABIK BANGUN PERTIWINAN" -> binding.providerImage.setImageResource(R.drawable.isp_rabik_bangun_pertiwinan)
                "MITRA VISIONER PRATAMA" -> binding.providerImage.setImageResource(R.drawable.isp_mitra_visioner_pratama)
                "SUMBER UTAMA FIBER INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_sumber_utama_fiber_indonesia)
                "GLOBAL INFRA TEKNOLOGI" -> binding.providerImage.setImageResource(R.drawable.isp_global_infra_teknologi)
                "SARANA INTEGRASI PRIMA" -> binding.providerImage.setImageResource(R.drawable.isp_sarana_integrasi_prima)
                "BORNEO BROADBAND TECHNOLOGY" -> binding.providerImage.setImageResource(R.drawable.isp_borneo_broadband_technology)
                "ANDAL BERJAYA INFOMEDIA" -> binding.providerImage.setImageResource(R.drawable.isp_andal_berjaya_infomedia)
                "JEMBATAN CITRA NUSANTARA" -> binding.providerImage.setImageResource(R.drawable.isp_jembatan_citra_nusantara)
                "TRANS HYBRID COMMUNICATION" -> binding.providerImage.setImageResource(R.drawable.isp_trans_hybrid_communication)
                "INSAN SARANA TELEMATIKA" -> binding.providerImage.setImageResource(R.drawable.isp_insan_sarana_telematika)
                "PC24 TEKNOLOGI INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_pc24_teknologi_indonesia)
                "SOLVINDO PRIMA CONEXIO" -> binding.providerImage.setImageResource(R.drawable.isp_solvindo_prima_conexio)
                "HYPERINDO" -> binding.providerImage.setImageResource(R.drawable.isp_hyperindo)
                "LINTASMAYA MULTIMEDIA" -> binding.providerImage.setImageResource(R.drawable.isp_lintas_mayamedia)
                "MNC KABEL MEDIACOM" -> binding.providerImage.setImageResource(R.drawable.isp_mnc_kabel_mediacom)
                "SERPONG MAS TELEMATIKA" -> binding.providerImage.setImageResource(R.drawable.isp_serpong_mas_telematika)
                "ANUGRAH KARUNIA PERKASA ABADI" -> binding.providerImage.setImageResource(R.drawable.isp_anugrah_karunia_perkasa_abadi)
                "XL AXIATA" -> binding.providerImage.setImageResource(R.drawable.xl_satu)
                "HAWK TEKNOLOGI SOLUSI" -> binding.providerImage.setImageResource(R.drawable.isp_hawk_teknologi_solusi)
                "CENDIKIA GLOBAL SOLUSI" -> binding.providerImage.setImageResource(R.drawable.isp_cendikia_global_solusi)
                "DUMAI MANDIRI NET" -> binding.providerImage.setImageResource(R.drawable.isp_dumai_mandiri_net)
                "ACEHLINK MEDIA" -> binding.providerImage.setImageResource(R.drawable.isp_acehlink_media)
                "ALITA PRAYA MITRA" -> binding.providerImage.setImageResource(R.drawable.isp_alita_praya_mitra)
                "CIRCLECOM NUSANTARA INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_circlecom_nusantara_indonesia)
                "WAHANA INTERNET NUSANTARA" -> binding.providerImage.setImageResource(R.drawable.isp_wahana_internet_nusantara)
                "TANGARA MITRAKOM" -> binding.providerImage.setImageResource(R.drawable.isp_tangara_mitarakom)
                "MEDIA ANTAR NUSA" -> binding.providerImage.setImageResource(R.drawable.isp_media_antar_nusa)
                "JINOM NETWORK INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_jinom_network_indonesia)
                "INTAI ABADI INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_intai_abadi_indonesia)
                "INDOSAT TBK" -> binding.providerImage.setImageResource(R.drawable.isp_indosat_tbk)
                "BIG NET INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_big_net_indonesia)
                "PELAYANAN LISTRIK NASIONAL BATAM" -> binding.providerImage.setImageResource(R.drawable.isp_pelayanan_listrik_nasional_batam)
                "CAHAYA MAPARADA NUSANTARA" -> binding.providerImage.setImageResource(R.drawable.isp_cahaya_maparada_nusantara)
                "ANGKASA BINTAN CEMERLANG" -> binding.providerImage.setImageResource(R.drawable.isp_angkasa_bintan_cemerlang)
                "JAVA DIGITAL NUSANTARA" -> binding.providerImage.setImageResource(R.drawable.isp_java_digital_nusantara)
                "SMART MEDIA PRATAMA" -> binding.providerImage.setImageResource(R.drawable.isp_smart_media_pratama)
                "JALA LINTAS MEDIA" -> binding.providerImage.setImageResource(R.drawable.isp_jala_lintas_media)
                "BALI TOWERINDO SENTRA" -> binding.providerImage.setImageResource(R.drawable.isp_bali_towerindo_sentra)
                "CITRA JELAJAH INFORMATIKA" -> binding.providerImage.setImageResource(R.drawable.isp_citra_jelajah_informatika)
                "CEMERLANG MULTIMEDIA" -> binding.providerImage.setImageResource(R.drawable.isp_cemerlang_multimedia)
                "PARSAORAN GLOBAL DATATRANS" -> binding.providerImage.setImageResource(R.drawable.isp_parsaoran_global_datatrans)
                "CYBER BINTAN" -> binding.providerImage.setImageResource(R.drawable.isp_cyber_bintan)
                "CYBERINDO ADITAMA" -> binding.providerImage.setImageResource(R.drawable.isp_cyberindo_aditama)
                "MEDIA SARANA AKSES" -> binding.providerImage.setImageResource(R.drawable.isp_media_sarana_akses)
                "JARINGAN KOMUNIKASI LINTAS DATA" -> binding.providerImage.setImageResource(R.drawable.isp_jaringan_komunikasi_lintas_data)
                "VAQUEST NETWORK" -> binding.providerImage.setImageResource(R.drawable.isp_vaquest_network)
                "BATAM BINTAN TELEKOMUNIKASI" -> binding.providerImage.setImageResource(R.drawable.isp_batam_bintan_telekomunikasi)
                "APLIKANUSA LINTASARTA" -> binding.providerImage.setImageResource(R.drawable.isp_aplikanusa_lintasarta)
                "ARSENET GLOBAL SOLUSI" -> binding.providerImage.setImageResource(R.drawable.isp_arsenet_global_solusi)
                "BIT TEKNOLOGI NUSANTARA" -> binding.providerImage.setImageResource(R.drawable.isp_bit_technologi_nusantara)
                "SOKKA TAMA FIBER" -> binding.providerImage.setImageResource(R.drawable.isp_sokka_tama_fiber)
                "LINK NET TBK" -> binding.providerImage.setImageResource(R.drawable.isp_link_net_tbk)
                "TELKOM INDONESIA (PERSERO) TBK" -> binding.providerImage.setImageResource(R.drawable.isp_telkom_indonsia)
                "SURYA TEKNIKA PRATAMA" -> binding.providerImage.setImageResource(R.drawable.isp_surya_teknika_pratama)
                "EKA MAS REPUBLIK" -> binding.providerImage.setImageResource(R.drawable.isp_myrepublic)
                "GREENET" -> binding.providerImage.setImageResource(R.drawable.isp_greenet)
                "KUANTUM BHINEKA WHISAKA" -> binding.providerImage.setImageResource(R.drawable.isp_kuantum_bhineka_whisaka)
                "BKV NET TELEMEDIA" -> binding.providerImage.setImageResource(R.drawable.isp_bkv_net_telemedia)
                "BINTANG KOMUNIKASI UTAMA" -> binding.providerImage.setImageResource(R.drawable.isp_bintang_komunikasi_utama)
                "MAYATAMA" -> binding.providerImage.setImageResource(R.drawable.isp_mayatama)
                "KINGS DATA TELECOM INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_kings_data_telecom_indonesia)
                "REKAJASA AKSES" -> binding.providerImage.setImageResource(R.drawable.isp_rekajasa_akses)
                "JULIA MULTIMEDIA NUSANTARA" -> binding.providerImage.setImageResource(R.drawable.isp_julia_multimedia_nusantara)
                "MARAWA TRANSMISI MEDIA" -> binding.providerImage.setImageResource(R.drawable.isp_marawa_transmisi_media)
                "INDONESIA COMNET PLUS" -> binding.providerImage.setImageResource(R.drawable.isp_indonesia_comnet_plus)
                "POWER TELECOM INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_power_telecom_indonesia)
                "GLOBAL PRIMA UTAMA" -> binding.providerImage.setImageResource(R.drawable.isp_global_prima_utama)
                "PRESTASI PIRANTI INFORMASI" -> binding.providerImage.setImageResource(R.drawable.isp_prestasi_piranti_informasi)
                "ERA BANGUN TELECOMINDO" -> binding.providerImage.setImageResource(R.drawable.isp_era_bangun_telecomindo)
                "GIGA PATRA MULTIMEDIA" -> binding.providerImage.setImageResource(R.drawable.isp_giga_patra_multimedia)
                "IFORTE SOLUSI INFOTEKNOLOGI" -> binding.providerImage.setImageResource(R.drawable.isp_iforte_solusi_infoteknologi)
                "MEDIA CEPAT INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_media_cepat_indonesia)
                "METADATA PERSADA" -> binding.providerImage.setImageResource(R.drawable.isp_metadata_persada)
                "DAYAMITRA TELEKOMUNIKASI" -> binding.providerImage.setImageResource(R.drawable.isp_dayamitra_telekomunikasi)
                "TRANS INDONESIA SUPERKORIDOR" -> binding.providerImage.setImageResource(R.drawable.isp_trans_indonesia_superkoridor)
                "FIRST MEDIA TBK" -> binding.providerImage.setImageResource(R.drawable.isp_first_media)
                "INOVASI TJARAKA BUANA" -> binding.providerImage.setImageResource(R.drawable.isp_inovasi_tjaraka_buana)
                "NETCITI PERSADA" -> binding.providerImage.setImageResource(R.drawable.isp_netciti_persada)
                "BINA INFORMATIKA SOLUSI" -> binding.providerImage.setImageResource(R.drawable.isp_bina_informatika_solusi)
                "NAP INFO LINTAS NUSA" -> binding.providerImage.setImageResource(R.drawable.isp_nap_info_lintas_nusa)
                "SUPRA PRIMATAMA NUSANTARA" -> binding.providerImage.setImageResource(R.drawable.isp_supra_primatama_nusantara)
                "INFRASTRUKTUR CAKRAWALA TELEKOMUNIKASI" -> binding.providerImage.setImageResource(R.drawable.isp_infrastruktur_cakrawala_telekomunikasi)
                "MORA TELEMATIKA INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_mora_telematika_indonesia)
                "PGAS TELEKOMUNIKASI NUSANTARA" -> binding.providerImage.setImageResource(R.drawable.isp_pgas_telekomunikasi_nusantara)
                "JARINGAN KOMUNIKASI DATA" -> binding.providerImage.setImageResource(R.drawable.isp_jaringan_komunikasi_data)
                "MEGA AKSES PERSADA" -> binding.providerImage.setImageResource(R.drawable.isp_mega_akses_persada)
                "FASTEL SARANA INDONESIA" -> binding.providerImage.setImageResource(R.drawable.isp_fastel_sarana_indonesia)
                "USAHA ADI SANGGORO" -> binding.providerImage.setImageResource(R.drawable.isp_usaha_adi_sanggoro)

                else -> binding.providerImage.setImageResource(R.drawable.bg_placeholder)

            }
            // The name is shown exactly as it appears in the list, with no formatting. Because it
            // is set on every bind, a recycled row always shows its current provider.
            binding.ispName.setText(providerName)

            // setOnClickListener replaces any listener left by an earlier bind. The lambda
            // captures this bind's url value, so after recycling, a tap opens the current
            // provider's site rather than the previous one.
            binding.urlWebsite.setOnClickListener {
                // Only an empty string counts as missing. Any non-empty value, whether or not it
                // is a well-formed web address, goes on to Uri.parse and the intent below.
                if(url.isEmpty()) {
                    // The toast uses the row's own context, so it needs no reference to an
                    // activity or fragment. LENGTH_SHORT keeps the message brief and non-blocking.
                    Toast.makeText(binding.root.context, "Web Unavailable", Toast.LENGTH_SHORT).show()
                }
                else {
                    // The stored string is parsed as given, so an entry without a scheme becomes a
                    // relative Uri, and whether an activity accepts it depends on what is
                    // installed; startActivity throws ActivityNotFoundException when nothing
                    // handles the intent, and that case shows the same toast as a missing url.
                    try {
                        // ACTION_VIEW with the parsed Uri lets the system choose a handler. For
                        // http and https addresses that is normally a browser or an app registered
                        // for that site. The root view's context is used to start the activity,
                        // and no extra intent flags are added.
                        binding.root.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // This uses the same message as the empty-url case, so the user sees one
                        // outcome whether the address is missing or no app can open it.
                        Toast.makeText(binding.root.context, "Web Unavailable", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Like the website listener, this one replaces whatever an earlier bind set. It
            // captures this bind's phone value, so a recycled row always dials its current
            // provider.
            binding.phoneCall.setOnClickListener {
                // As with the url, only an empty string counts as unavailable. Any other stored
                // text is passed on unchanged, with no check that it contains only digits.
                if (phone.isEmpty()) {
                    // The toast is the only feedback for a missing number. The button stays
                    // enabled and clickable.
                    Toast.makeText(binding.root.context, "Phone Number Unavailable", Toast.LENGTH_SHORT).show()
                } else {
                    // The tel: scheme tells Android this is a phone number. A stored value such as
                    // 12345 becomes tel:12345. Numbers are used as stored, with no added country
                    // code, plus sign or separators, so some begin with 0 and others with 62,
                    // exactly as the table holds them.
                    val dialNumber = "tel:$phone"
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. The user still has to press call, and the app does not need the
                    // CALL_PHONE permission for this.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(dialNumber))
                    // The activity is started from the row's context, just as for the website. The
                    // dialer then takes over, and the list is left as it was when the user
                    // returns.
                    binding.root.context.startActivity(intent)
                }

            }


        }
    }

    /**
     * RecyclerView calls this only when it needs a new holder, not for every position. Rows after
     * that reuse existing holders through onBindViewHolder. viewType is ignored because every row
     * uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixedBroadBandViewHolder {
        // Passing parent gives the inflated row the parent's layout params. attachToRoot is false
        // because RecyclerView adds the view itself, and attaching it here would try to add the
        // same view twice.
        val binding =
            FixedBroadbandItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The new holder is returned unbound. Its views stay empty until onBindViewHolder calls
        // bind with a name.
        return FixedBroadBandViewHolder(binding)
    }

    /**
     * RecyclerView calls this for every position that scrolls into view, often with a holder that
     * last showed a different provider. That is why bind resets every view it touches.
     */
    override fun onBindViewHolder(holder: FixedBroadBandViewHolder, position: Int) {
        // The position is used directly as an index into providerList, so the list order is the
        // display order. RecyclerView only passes positions from 0 to getItemCount() - 1, which
        // keeps the index in range.
        holder.bind(providerList[position])

    }

    /**
     * RecyclerView uses this count to decide how many positions exist and which positions it may
     * bind.
     */
    override fun getItemCount(): Int {
        // The count is simply the list size. An empty list shows no rows, and bind is never
        // called.
        return providerList.size
    }
}
