package welvirex.fmsppl.model

/**
 * One category of the main list: its key name, the link to its data file, its image id and its
 * type ("A" people, "B" paintings).
 */
data class MainActData(val name: String?, val data: String?, val img: String?, val extra: String?)
