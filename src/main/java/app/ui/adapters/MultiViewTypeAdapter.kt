/*
 * Displays several kinds of lists with one RecyclerView adapter, where the fixed viewType field
 * picks the row layout, the holder class and the bind code for every row. Each secondary
 * constructor pairs a diff callback with a viewType and stores the caller in host, and
 * onCreateViewHolder later casts host to the matching listener or fragment type.
 * onCreateViewHolder inflates a layout and checks its views one by one, throwing when one is
 * absent; onBindViewHolder then casts each list item to that viewType's model class and fills the
 * binding. For nested horizontal lists (viewType 2), host also carries the saved scroll state:
 * onViewRecycled writes it and the next bind restores it.
 */
package app.ui.adapters

import android.os.Build
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import com.garreno.app.ui.lesson.attachments.AttachmentsFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.downloads.DownloadsFragment
import com.garreno.app.ui.main.downloads.downloads_by_product.DownloadsByProductFragment
import com.garreno.app.ui.main.notifications.NotificationsFragment
import com.garreno.app.ui.main.profile.model.ProfileMenuItem
import com.garreno.persistence.model.Attachment
import com.garreno.persistence.model.CustomButton
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.DownloadsByProduct
import com.garreno.persistence.model.ItensRelated
import com.garreno.persistence.model.LessonDetailItem
import com.garreno.persistence.model.Notification
import com.garreno.persistence.model.User

import app.util2.formatTotalDuration
import app.util2.loadImage
import androidx.core.content.ContextCompat as ContextColors
import app.databinding.LabelBinding
import app.community.tags.CommunityTagAdapter
import app.community.tags.NestedListViewHolder
import app.nav.ViewClickListener
import app.postdetail.OptionsViewHolder
import app.postdetail.RetryListener
import app.ui.click.SwitchClickListener

import app.access.AccessManager
import diff.AttachmentDiffCallback
import app.attachments.AttachmentViewHolder
import app.binding.DownloadsByProductBinding
import app.binding.ItemHighlightBinding
import app.cards.DownloadItemBinding
import app.download.DownloadViewHolder
import android.text.Html as HtmlParser
import app.inflate.LayoutInflaterHelper
import app.layout.LessonItemBinding
import app.lessondetail.LessonDetailViewHolder
import app.notifications.NotificationViewHolder
import app.productdownloads.DownloadItemClickListener
import app.productdownloads.DownloadItemViewHolder
import app.profile.CustomButtonHolder
import app.profile.CustomButtonListener
import app.profile.ProfileMenuHolder
import app.profile.ProfileMenuListener
import app.sheet.BottomSheetItemBinding
import app.util2.concatThree
import views.ViewFinder
import app.widgets.AttachmentBinding
import app.widgets.CustomButtonBinding
import app.widgets.ToolbarBinding

// Adaptador único para várias listas; viewType escolhe o layout, o ViewHolder e o bind de cada uma.
class MultiViewTypeAdapter(
	diffCallback: DiffUtil.ItemCallback<Any>,
	val viewType: Int,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
	
	// Dono do adaptador (fragmento ou ouvinte) passado aos ViewHolders.
	// No viewType 2 guarda o estado de scroll da lista aninhada.
	var host: Any? = null
	
	// ---------------------------------------------------------------------------
	// Construtores
	// ---------------------------------------------------------------------------
	
	
	// Construtor para attachments
	constructor(host: AttachmentsFragment) : this(AttachmentDiffCallback(0), 9) {
		// The viewType passed to the primary constructor here is the number every override
		// switches on, so the host type accepted by each constructor decides which later casts of
		// host succeed; passing a host of another type for that viewType fails with a
		// ClassCastException when holders are created.
		this.host = host
	}
	
	// Construtor para custom button
	constructor(host: CustomButtonListener) : this(DiffCallback(24), 6) {
		this.host = host
	}
	
	// Construtor para item do perfil
	constructor(host: ProfileMenuListener) : this(DiffCallback(25), 7) {
		this.host = host
	}
	
	// Construtor para a lista de usuários
	constructor(host: RetryListener) : this(DiffCallback(7), 1) {
		this.host = host
	}
	
	// Construtor para a lista de downloads
	constructor(host: DownloadsFragment) : this(DiffCallback(11), 3) {
		this.host = host
	}
	
	// Construtor para a lista de notificações
	constructor(host: NotificationsFragment) : this(DiffCallback(22), 5) {
		this.host = host
	}
	
	// Lesson detail
	constructor(host: LessonDetailFragment) : this(DiffCallback(29), 8) {
		this.host = host
	}
	
	// constructor para a tela de downloads por produto
	constructor(host: DownloadsByProductFragment) : this(DiffCallback(12), 4) {
		this.host = host
	}
	
	// ---------------------------------------------------------------------------
	// Overrides de item layout
	// ---------------------------------------------------------------------------
	
	override fun getItemId(position: Int): Long = when (viewType) {

		// With viewType 2 the adapter returns the same constant id for every position.
		2 -> 1000L

		// Each profile menu row keeps its own id, so rows added to the menu are bound afresh.
		7 -> (getItem(position) as ProfileMenuItem).ordinal.toLong()

		// Related items are keyed by their action URL's hash code; for example, a URL whose
		// hashCode() is -5 gives id -5L, and a missing action or URL gives 0L.
		8 -> {
			val action = (getItem(position) as ItensRelated).action
			val url = action?.url
			url?.hashCode()?.toLong() ?: 0L
		}

		else -> super.getItemId(position)
	}

	/**
	 * Only viewTypes 2 and 8 override the row type, with one fixed constant for all their rows;
	 * every other viewType falls back to the super implementation. onCreateViewHolder ignores its
	 * itemViewType argument and switches on the viewType field instead.
	 */
	override fun getItemViewType(position: Int): Int = when (viewType) {

		2 -> 2131558724

		8 -> 2131558703

		else -> super.getItemViewType(position)
	}
	
	// ---------------------------------------------------------------------------
	// Bind
	// ---------------------------------------------------------------------------
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Binding switches on the adapter-wide viewType, not on a per-position type. Each branch
		// first checks the holder class with is, so a holder of another class is left untouched,
		// and then casts getItem to that branch's model, which throws if the submitted list holds
		// another class.
		when (viewType) {
			
			// viewType 0 — item de lição
			0         -> {
				// This branch reads holder.adapter.host and casts it to AccessManager, so lesson
				// rows need a host that implements AccessManager; a null host or one of another
				// type makes the cast throw.
				if (holder is LessonViewHolder) {
					val item = getItem(position) as LessonDetailItem
					item.lesson?.let { lesson ->
						holder.binding.apply {
							(title as TextView).text = lesson.name
							item.lesson?.thumb.let { img ->
								(thumb as ImageView).apply {
									// A null or empty thumb hides the image view; otherwise it is
									// shown and loaded with a placeholder.
									if (img == null || img?.isEmpty() == true) this.visibility = View.GONE
									else {
										this.visibility = View.VISIBLE
										this.loadImage(
											item.lesson?.thumb.toString(),
											placeholderDrawable = 2131231625
										)
									}
								}
							}
							(description as TextView).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								// On API 24 and later, and on older versions, the same
								// single-argument fromHtml is called, because HtmlParser is only
								// an import alias of Html. A null description is rendered as an
								// empty string.
								HtmlParser.fromHtml(lesson.description ?: "")
							} else {
								@Suppress("DEPRECATION")
								Html.fromHtml(lesson.description ?: "")
							}
							(typeIcon as ImageView).setImageResource(
								com.bumptech.glide.d_2.K(
									lesson,
									false
								)
							)
							val duration = lesson.formatLessonDuration(holder.itemView.context)
							val lessonLabel = lesson.getLessonTypeLabel(holder.itemView.context)

							// The meta line is the type label alone when the formatted duration is
							// empty; otherwise concatThree joins the label, a " - " separator and
							// the duration.
							val meta = if (duration.isNotEmpty()) {
								concatThree(lessonLabel, " - ", duration)
							} else {
								lessonLabel
							}

							meta.also {
								(this.meta as TextView).text = it
							}

							val gamificationScore = item.lesson?.scoreStr
							val configs =
								(holder.adapter.host as AccessManager).configStore.getConfigsUser()
							// A null config object counts as gamification being turned off,
							// because the comparison with true fails on null.
							val isGamificationEnabled = configs?.gamification == true
							val gamificationView = gamificationInfo as AppCompatTextView

							when {
								// The score badge appears only when gamification is on and the
								// lesson has a non-null score string; in every other case it is
								// hidden.
								isGamificationEnabled && gamificationScore != null -> {
									gamificationView.text = gamificationScore
									gamificationView.visibility = View.VISIBLE
								}

								else -> {
									gamificationView.visibility = View.GONE
								}
							}
							(aiDescription as TextView).visibility = if(lesson.flowAiQuiz) View.VISIBLE else View.GONE
							// This has to run after the when block above: for AI quiz lessons it
							// hides the score badge again, even when gamification would have shown
							// it, while showing the AI description.
							if (lesson.flowAiQuiz) gamificationView.visibility = View.GONE
						}
					}
				}
			}
			
			// viewType 1 — usuário (avatar e selo de verificado)
			1 -> {
				if (holder is OptionsViewHolder) {
					val user = getItem(position) as User
					// The click listener is created anew on each bind, so it always refers to the
					// holder that is bound at that moment.
					holder.itemView.setOnClickListener(ViewClickListener(holder, 5))
					holder.binding.also { binding ->
						(binding.userAvatar as ImageView).loadImage(user.image.toString(), placeholderDrawable = 2131231301)
						(binding.verifiedIcon as ImageView).visibility = if (user.verified
								== true
						) View.VISIBLE
						else View.GONE
					}
				}
			}
			
			// viewType 2 — lista horizontal aninhada
			2         -> {
				if (holder is NestedListViewHolder) {
					// In this mode each list item is itself a child adapter, and it is attached to
					// the inner RecyclerView as is.
					val adapter = getItem(position) as RecyclerView.Adapter<*>
					// A new horizontal layout manager is created on every bind, so the saved
					// scroll state has to be restored into it below; otherwise the inner list
					// would start at its first item.
					val linearLayoutManager = LinearLayoutManager(
						holder.itemView.context,
						LinearLayoutManager.HORIZONTAL, false
					)
					(holder.binding.recyclerView as RecyclerView).also { rv ->
						rv.layoutManager = linearLayoutManager
						// Fixed size lets the inner list skip re-measuring its own size when its
						// child adapter's contents change, and turning off nested scrolling keeps
						// it from passing scroll events to the outer list.
						rv.setHasFixedSize(true)
						rv.isNestedScrollingEnabled = false
						rv.adapter = adapter
						rv.itemAnimator = DefaultItemAnimator()
							.apply {
								addDuration = 300
							}
						// host holds the layout manager state saved by onViewRecycled. The cast
						// requires host to be null or a Parcelable here; a non-Parcelable host
						// makes the cast throw. A null host restores nothing.
						if (host as Parcelable? != null) {
							(rv.layoutManager
								?.onRestoreInstanceState(host as Parcelable?))
						}
					}
				}
			}
			
			// viewType 3 — card de download por produto
			3         -> {
				if (holder is DownloadViewHolder) {
					val download = getItem(position) as DownloadsByProduct
					holder.binding.also { binder ->
						(binder.card as MaterialCardView).setOnClickListener(SwitchClickListener(3, holder, download))
						(binder.divider as View).visibility = when {
							// Only the first row (position 0) hides the divider, so dividers
							// appear only between cards.
							holder.bindingAdapterPosition > 0 -> View.VISIBLE
							else                              -> View.GONE
						}
						(binder.name as TextView).text = download.product_name
						// The product image is preferred, and the thumb is used only when the
						// image is null.
						val thumb = download.product_image ?: download.product_thumb.toString()
						(binder.productImg as ImageView).also { img ->
							img.loadImage(
								thumb,
								scaleType = ImageView.ScaleType.CENTER_CROP,
								placeholderDrawable = 2131231629
							)
						}
						val card = binder.card as MaterialCardView
						// The download count is passed both as the plural quantity and as the
						// format argument. For example, 3 downloads choose the plural form and
						// fill it with 3, and a null list counts as 0.
						val items = card.context.resources.getQuantityString(
							2131886082,
							/* quantity = */ download.downloads?.size
								?: 0,
							download.downloads?.size
								?: 0
						)
						// The duration is summed over the product's downloads, with a null
						// lesson_duration counted as 0. For example, downloads with 120, null and
						// 60 give 180.
						val durationInSeconds = download.downloads?.sumOf {
							it.lesson_duration ?: 0
						} ?: 0
						// The sum is written onto the model before formatTotalDuration is called
						// on that same object.
						download.total_duration = durationInSeconds
						val time = download.formatTotalDuration(card.context)
						// When the formatted time is empty, only the item count is shown;
						// otherwise the count, a " - " separator and the time are joined.
						val info = when {
							time.isEmpty() -> items
							else           -> concatThree(items, " - ", download.formatTotalDuration(card.context))
						}
						(binder.count as TextView).text = info
					}
				}
			}
			
			// viewType 4 — item de download dentro de um produto
			4         -> {
				if (holder is DownloadItemViewHolder) {
					// The download is converted with toLesson so that its name, thumb, type icon
					// and meta text come from the lesson fields.
					val item = getItem(position) as DownloadItem
					val lesson = item.toLesson()
					holder.binding.also { binding ->
						(binding.dividerOrAgo as View).visibility = when {
							// As with the product cards, the first row hides its divider.
							holder.bindingAdapterPosition > 0 -> View.VISIBLE
							else                              -> View.GONE
						}
						(binding.nameOrUnreadIcon as TextView).text = lesson.name
						lesson.thumb.let { img ->
							(binding.imageCard as MaterialCardView).apply {
								// The whole image card is hidden when the lesson has no thumb, not
								// only the image inside it.
								if (img == null || img?.isEmpty() == true) this.visibility = View.GONE
								else {
									this.visibility = View.VISIBLE
									(binding.imageOrMessage as ImageView).loadImage(
										lesson.thumb.toString(),
										placeholderDrawable = 2131231625
									)
								}
							}
						}
						(binding.typeIconOrTitle as ImageView).setImageResource(
							com.bumptech.glide.d_2.K(
								lesson,
								false
							)
						)

						val duration = lesson.formatLessonDuration(holder.itemView.context)
						val lessonLabel = lesson.getLessonTypeLabel(holder.itemView.context)
						
						val meta = if (duration.isNotEmpty()) {
							concatThree(lessonLabel, " - ", duration)
						} else {
							lessonLabel
						}

						(binding.metaOrImage as TextView).text = meta
						// A null percentage counts as 0, which hides the bar. For example, 40
						// shows the bar with its progress set to 40.
						val lesson_percent_seen = item.lesson_percent_seen ?: 0

						with(binding.progress as ProgressBar) {
							visibility = when {
								lesson_percent_seen > 0 -> View.VISIBLE
								else                    -> View.GONE
							}
							progress = lesson_percent_seen
						}
						// The card and the action icon get separate listeners that differ only in
						// their last argument (0 and 1), so the same listener class can tell the
						// two clicks apart.
						val rootCard: View.OnClickListener = DownloadItemClickListener(holder, item, 0)
						(binding.rootView as MaterialCardView).setOnClickListener(rootCard)
						val iconClick: View.OnClickListener = DownloadItemClickListener(holder, item, 1)
						(binding.icon as ImageView).setOnClickListener(iconClick)
					}
				}
			}
			
			// viewType 5 — item de notificação
			5         -> {
				if (holder is NotificationViewHolder) {
					val item = getItem(position) as Notification
					// The last-row check uses the position and itemCount at the time of this bind.
					val isLastNotification = position == itemCount - 1
					holder.binding.also { binding ->
						val rootView = binding.rootView as MaterialCardView
						// The notification rows reuse the DownloadItemBinding class, with its
						// slots holding other views. For example, typeIconOrTitle holds the title
						// TextView and nameOrUnreadIcon holds the unread icon. That is why each
						// field here is cast to a different class than in the download rows.
						rootView.setOnClickListener(SwitchClickListener(9, holder, item))
						val title = item.title
						val titleView = binding.typeIconOrTitle as TextView
						titleView.text = title
						val message = item.message
						val messageView = binding.imageOrMessage as TextView
						messageView.text = message
						(binding.icon as ImageView).apply {
							visibility = when {
								// The link icon is shown only when the notification has a
								// non-empty URL.
								item.url == null || item.url?.isEmpty() == true -> View.GONE
								else                                            -> View.VISIBLE
							}
						}
						(binding.dividerOrAgo as TextView).text = item.ago
						(binding.imageCard as MaterialCardView).apply {
							visibility = when {
								item.image == null || item.image?.isEmpty() == true -> View.GONE
								else                                                -> View.VISIBLE
							}
						}
						
						// The image is loaded only when the URL is non-null; the card's visibility
						// above is decided on its own.
						item.image?.let { url ->
							(binding.metaOrImage as AppCompatImageView).also { thumb ->
								thumb.loadImage(
									url,
									placeholderDrawable = 2131231626
								)
							}
						}

						//se é a última notificação, vamos remover o "divider"
						(binding.progress as View).visibility = if (isLastNotification) View.GONE else View.VISIBLE
						
						// A notification counts as read as soon as read_at is set, whatever its
						// value. Read rows hide the unread icon, and both branches set the title
						// and message colours, so a recycled row never keeps the colours of its
						// previous item.
						val isRead = item.read_at != null
						val unreadIcon = binding.nameOrUnreadIcon as AppCompatImageView

						if (isRead) {
							unreadIcon.visibility = View.GONE
							titleView.setTextColor(
								ContextColors.getColor(
									rootView.context,
									2131099686
								)
							)
							messageView.setTextColor(
								ContextColors.getColor(
									rootView.context,
									2131099686
								)
							)
						} else {
							unreadIcon.visibility = View.VISIBLE
							titleView.setTextColor(
								ContextColors.getColor(
									rootView.context,
									2131100555
								)
							)
							messageView.setTextColor(
								ContextColors.getColor(
									rootView.context,
									2131100555
								)
							)
						}
					}
				}
			}
			
			// viewType 6 — custom button
			6        -> {
				if (holder is CustomButtonHolder) {
					// The section header is shown only on the row at adapter position 0, so it
					// heads the list once.
					val item = getItem(position) as CustomButton
					holder.binding.also { binding ->
						
						if ((binding.container as ConstraintLayout).context != null) {
							(binding.sectionTitle as AppCompatTextView).visibility =
								if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
							(binding.title as AppCompatTextView).text = item.title
							(binding.button as LinearLayout).setOnClickListener(SwitchClickListener(14, holder, item))
						}
					}
				}
			}
			
			// viewType 7 — item do menu do perfil
			7         -> {
				if (holder is ProfileMenuHolder) {
					val item = getItem(position) as ProfileMenuItem

					holder.binding.apply {
						// The label and the icon are resource ids on the menu item and are
						// resolved against the row's context. The click listener is set only when
						// that context is non-null.
						val context = root.context
						context?.let {
							label.text = it.getString(item.title)
							icon.setImageDrawable(ContextColors.getDrawable(it, item.icon))

							root.setOnClickListener(SwitchClickListener(15, holder, item))
						}
					}
				}
			}

			// viewType 8 — itens relacionados da lição
			8 -> {
				try {
					if (holder is LessonDetailViewHolder) {
						// Null list entries are skipped, and the holder's own bind fills the row.
						val item = getItem(position) as ItensRelated?
						item?.let {
							holder.bind(item)
						}
					}

				} catch (e: Exception) {}
			}
			
			// demais viewTypes — anexo
			else      -> {
				if (holder is AttachmentViewHolder) {
					// Any viewType not matched above is bound as an attachment row, where the
					// whole container takes the click.
					val attachment = getItem(position) as Attachment
					holder.binding.also { bind ->
						(bind.title as TextView).text = attachment.title
						// Card inteiro clicável
						(bind.container as ConstraintLayout).setOnClickListener(SwitchClickListener(21, holder, attachment))
					}
				}
			}
		}
	}
	
	// ---------------------------------------------------------------------------
	// CreateViewHolder
	// Cada layout é validado view a view; falta de uma view obrigatória lança NullPointerException
	// ---------------------------------------------------------------------------
	
	override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
		// Creation also switches on the viewType field. Each branch uses the same check chain:
		// before each lookup, missingId is set to the id about to be searched, so the exception
		// names the first view that is absent. For example, if the first view is found and the
		// second is not, missingId still holds the second id when the chain falls through to the
		// throw. Some ids are only checked for presence and are not kept in the binding.
		return when (viewType) {
			
			// viewType 0 — item de lição
			0         -> {
				val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558722, parent, false)
				var missingId = 2131361797
				val aiDescription = ViewFinder.find(2131361797, view) as TextView?
				if (aiDescription != null) {
					missingId = 2131362521
					val description = ViewFinder.find(2131362521, view) as TextView?
					if (description != null) {
						missingId = 2131362524
						val thumb = ViewFinder.find(2131362524, view) as ImageView?
						if (thumb != null) {
							missingId = 2131362525
							val meta = ViewFinder.find(2131362525, view) as TextView?
							if (meta != null) {
								missingId = 2131362526
								val title = ViewFinder.find(2131362526, view) as TextView?
								if (title != null) {
									missingId = 2131363070
									if (ViewFinder.find(2131363070, view) as LinearLayout? != null) {
										missingId = 2131363162
										val gamificationInfo = ViewFinder.find(2131363162, view) as AppCompatTextView?
										if (gamificationInfo != null) {
											missingId = 2131363175
											val typeIcon = ViewFinder.find(2131363175, view) as ImageView?
											if (typeIcon != null) {
												val layout = view as ConstraintLayout
												val binding = LessonItemBinding(
													layout, aiDescription, description, thumb, meta, title,
													gamificationInfo, typeIcon, 2
												)
												// The lesson holder receives this adapter, which is
												// how the bind code reaches host through
												// holder.adapter.
												return LessonViewHolder(this, binding)
											}
										}
									}
								}
							}
						}
					}
				}
				// Reached only when a lookup returned null; getResourceName turns missingId into
				// the view's resource name for the message.
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}
			
			// viewType 1 — usuário (avatar e selo de verificado)
			1 -> {
				val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558711, parent, false)
				val layout = view as LinearLayout
				var missingId = 2131362753
				val avatar = ViewFinder.find(2131362753, view) as ImageView?
				if (avatar != null) {
					missingId = 2131362754
					if (ViewFinder.find(2131362754, view) as MaterialCardView? != null) {
						missingId = 2131363190
						val verifiedIcon = ViewFinder.find(2131363190, view) as ImageView?
						if (verifiedIcon != null) {
							val binding = BottomSheetItemBinding(layout, 7, avatar, verifiedIcon)
							// The host is cast to RetryListener, the type taken by the users-list
							// constructor.
							return OptionsViewHolder(host as RetryListener, binding)
						}
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}

			// viewType 2 — lista horizontal aninhada
			2 -> {
				// The inflated root is the RecyclerView itself, so no child lookups are needed,
				// and it is passed as both arguments of the binding.
				val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558724, parent, false)
				if (view == null) {
					throw NullPointerException("rootView")
				}
				val recyclerView = view as RecyclerView
				NestedListViewHolder(
					ToolbarBinding(recyclerView, recyclerView)
				)
			}
			
			// viewType 3 — card de download por produto
			3         -> {
				val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558688, parent, false)
				var missingId = 2131361980
				if (ViewFinder.find(2131361980, view) as FrameLayout? != null) {
					missingId = 2131362453
					if (ViewFinder.find(2131362453, view) as MaterialCardView? != null) {
						missingId = 2131362756
						if (ViewFinder.find(2131362756, view) as ImageView? != null) {
							missingId = 2131362870
							val count = ViewFinder.find(2131362870, view) as TextView?
							if (count != null) {
								missingId = 2131362872
								val productImg = ViewFinder.find(2131362872, view) as ImageView?
								if (productImg != null) {
									missingId = 2131362873
									val name = ViewFinder.find(2131362873, view) as TextView?
									if (name != null) {
										missingId = 2131362991
										val divider = ViewFinder.find(2131362991, view)
										if (divider != null) {
											missingId = 2131363053
											if (ViewFinder.find(2131363053, view) as ImageView? != null) {
												missingId = 2131363070
												if (ViewFinder.find(2131363070, view) as LinearLayout? != null) {
													val card = view as MaterialCardView
													val binding = DownloadsByProductBinding(card, count, productImg, name, divider, 7)
													// The root must be a MaterialCardView; it becomes
													// the card that the bind code gives the click
													// listener.
													return DownloadViewHolder(host as DownloadsFragment, binding)
												}
											}
										}
									}
								}
							}
						}
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}
			
			// viewType 4 — item de download dentro de um produto
			4         -> {
				// Download item rows need nine views, checked in a fixed order; only the presence
				// of some of them is checked, and the others go into DownloadItemBinding.
				val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558689, parent, false)
				var missingId = 2131362206
				val actionIcon = ViewFinder.find(2131362206, view) as ImageView?
				if (actionIcon != null) {
					missingId = 2131362239
					if (ViewFinder.find(2131362239, view) as FrameLayout? != null) {
						missingId = 2131362453
						val imageCard = ViewFinder.find(2131362453, view) as MaterialCardView?
						if (imageCard != null) {
							missingId = 2131362524
							val lessonImg = ViewFinder.find(2131362524, view) as ImageView?
							if (lessonImg != null) {
								missingId = 2131362525
								val meta = ViewFinder.find(2131362525, view) as TextView?
								if (meta != null) {
									missingId = 2131362526
									val name = ViewFinder.find(2131362526, view) as TextView?
									if (name != null) {
										missingId = 2131362885
										val progressSeen = ViewFinder.find(2131362885, view) as ProgressBar?
										if (progressSeen != null) {
											missingId = 2131362991
											val divider = ViewFinder.find(2131362991, view)
											if (divider != null) {
												missingId = 2131363070
												if (ViewFinder.find(2131363070, view) as LinearLayout? != null) {
													missingId = 2131363175
													val typeIcon = ViewFinder.find(2131363175, view) as ImageView?
													if (typeIcon != null) {
														val card = view as MaterialCardView
														val binding = DownloadItemBinding(
															card, actionIcon, imageCard, lessonImg, meta,
															name, progressSeen, divider, typeIcon
														)
														return DownloadItemViewHolder(
															host as DownloadsByProductFragment,
															binding
														)
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}
			
			// viewType 5 — item de notificação
			5         -> {
				val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558713, parent, false)
				var missingId = 2131361979
				val urlIcon = ViewFinder.find(2131361979, view) as ImageView?
				if (urlIcon != null) {
					missingId = 2131362060
					val imageCard = ViewFinder.find(2131362060, view) as MaterialCardView?
					if (imageCard != null) {
						missingId = 2131362625
						val message = ViewFinder.find(2131362625, view) as TextView?
						if (message != null) {
							missingId = 2131362774
							val notificationImage = ViewFinder.find(2131362774, view) as AppCompatImageView?
							if (notificationImage != null) {
								missingId = 2131362775
								val unreadIcon = ViewFinder.find(2131362775, view) as AppCompatImageView?
								if (unreadIcon != null) {
									missingId = 2131362990
									val separator = ViewFinder.find(2131362990, view)
									if (separator != null) {
										missingId = 2131363128
										val ago = ViewFinder.find(2131363128, view) as TextView?
										if (ago != null) {
											missingId = 2131363129
											val title = ViewFinder.find(2131363129, view) as TextView?
											if (title != null) {
												val card = view as MaterialCardView
												// The notification views are passed to
												// DownloadItemBinding in the same argument order as
												// the download rows, which sets the slot mapping
												// that the viewType 5 bind code relies on.
												val binding = DownloadItemBinding(
													card, urlIcon, imageCard, message, notificationImage,
													unreadIcon, separator, ago, title
												)
												return NotificationViewHolder(host as NotificationsFragment, binding)
											}
										}
									}
								}
							}
						}
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}
			
			// viewType 6 — custom button
			6         -> {
				// Unlike the other branches, this one uses the binding class's own inflate and
				// makes no view-by-view checks here.
				val v =
					CustomButtonBinding.inflate(LayoutInflater.from(parent.context), parent)
				CustomButtonHolder(
					host as CustomButtonListener,
					v
				)
			}
			
			// viewType 7 — item do menu do perfil
			7 -> {
				// The profile row root must be a ConstraintLayout, and only its icon and label are
				// kept in the binding.
				val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558720, parent, false)
				var missingId = 2131362443
				val icon = ViewFinder.find(2131362443, view) as AppCompatImageView?
				if (icon != null) {
					missingId = 2131362489
					val label = ViewFinder.find(2131362489, view) as AppCompatTextView?
					if (label != null) {
						missingId = 2131362506
						if (ViewFinder.find(2131362506, view) as FrameLayout? != null) {
							val layout = view as ConstraintLayout
							val binding = LabelBinding(layout, icon, label)
							return ProfileMenuHolder(host as ProfileMenuListener, binding)
						}
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}

			// viewType 8 — itens relacionados da lição
			8 -> {
				// The related-item layout is checked for nine ids, but only the button, the image
				// card, the image and the two texts go into the binding.
				val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558703, parent, false)
				var missingId = 2131361996
				if (ViewFinder.find(2131361996, view) as MaterialCardView? != null) {
					missingId = 2131362040
					val actionButton = ViewFinder.find(2131362040, view) as MaterialButton?
					if (actionButton != null) {
						missingId = 2131362085
						if (ViewFinder.find(2131362085, view) as ConstraintLayout? != null) {
							missingId = 2131362193
							val imageCard = ViewFinder.find(2131362193, view) as CardView?
							if (imageCard != null) {
								missingId = 2131362469
								val image = ViewFinder.find(2131362469, view) as ImageView?
								if (image != null) {
									missingId = 2131362989
									if (ViewFinder.find(2131362989, view) != null) {
										missingId = 2131363172
										if (ViewFinder.find(2131363172, view) as TextView? != null) {
											missingId = 2131363173
											val firstText = ViewFinder.find(2131363173, view) as TextView?
											if (firstText != null) {
												missingId = 2131363174
												val secondText = ViewFinder.find(2131363174, view) as TextView?
												if (secondText != null) {
													val layout = view as ConstraintLayout
													val binding = ItemHighlightBinding(
														layout, actionButton, imageCard, image, firstText, secondText
													)
													return LessonDetailViewHolder(
														host as LessonDetailFragment,
														binding
													)
												}
											}
										}
									}
								}
							}
						}
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}

			// demais viewTypes — anexo
			else -> {
				// The fallback branch builds attachment holders and casts host to
				// AttachmentsFragment, matching the attachments constructor.
				val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558671, parent, false)
				var missingId = 2131361979
				if (ViewFinder.find(2131361979, view) as AppCompatImageView? != null) {
					missingId = 2131362526
					val title = ViewFinder.find(2131362526, view) as TextView?
					if (title != null) {
						val layout = view as ConstraintLayout
						val binding = AttachmentBinding(layout, 13, title, false)
						return AttachmentViewHolder(host as AttachmentsFragment, binding)
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}
		}
	}
	
	/**
	 * Shows the notifications screen's empty state (its footer: "no notification found") while its
	 * list is empty, and hides it and the state layout otherwise; other hosts have no empty state here.
	 */
	fun isEmpty(empty: Boolean) {
		// The safe cast makes this a no-op for every host that is not a NotificationsFragment.
		val fragment = host as? NotificationsFragment ?: return
		fragment.getNotificationsBinding().footer.layout.visibility = if (empty) View.VISIBLE else View.GONE
		// hideEmptyState is called only when the list has items; an empty list only shows the
		// footer.
		if (!empty) fragment.hideEmptyState()
	}

	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		// Salva o estado de scroll da lista aninhada antes de reciclar
		if (viewType == 2 && holder is NestedListViewHolder) {
			// Before the inner list's view is reused, its layout manager state is saved into host,
			// and the next bind of viewType 2 restores it. Each recycled row overwrites the value
			// left by the one before.
			host = (holder.binding.recyclerView as RecyclerView).layoutManager?.onSaveInstanceState()
		}
		// The when has only an else branch, so the super call runs for every viewType.
		when (viewType) {
			else -> super.onViewRecycled(holder)
		}
	}
}
