package zyxd.fish.live.bean

/**
 * The report reasons of the live room, as the server sends them: data.dataList, one entry a reason.
 */
class ReportReasonByReflect(val data: DataDTO?) {
    class DataDTO(val dataList: List<DataListDTO?>?) {
        class DataListDTO(val reason: String?)
    }
}
